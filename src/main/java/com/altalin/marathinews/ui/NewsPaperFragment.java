/*
 * Shows one grid of newspaper tiles for a section and opens the tapped paper's site in
 * NewsWebViewActivity. newInstance stores the section number in the arguments, and onCreateView
 * reads it back to fill mNewsPapers with either the local or the national list. The click listener
 * looks up the tapped entry in that same list. The launch uses a scene transition from the tapped
 * tile, with a fade exit on Lollipop and later.
 */
package com.altalin.marathinews.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.altalin.marathinews.R;
import com.altalin.marathinews.adapters.NewsPaperAdapter;
import com.altalin.marathinews.model.NewsPaper;
import com.altalin.marathinews.utils.Utilities;

import java.util.ArrayList;

public class NewsPaperFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Rebuilt on each onCreateView; the adapter and the click listener both index into this list,
     * so their positions match.
     */
    private ArrayList<NewsPaper> mNewsPapers;
    private GridView mGridView;

    public NewsPaperFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static NewsPaperFragment newInstance(int sectionNumber) {
        NewsPaperFragment fragment = new NewsPaperFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_paper, container, false);
        mGridView = rootView.findViewById(R.id.newsPaperGridView);
        mNewsPapers = new ArrayList<>();
        // Needs the arguments set by newInstance; a fragment created through the bare constructor
        // has none, and getArguments then returns null.
        int section_number = getArguments().getInt(ARG_SECTION_NUMBER);

        // Section 0 selects the local papers; every other number, such as 1, selects the national
        // ones.
        if (section_number == 0) {
            Utilities.localNewspapers(mNewsPapers);
        } else {
            Utilities.nationalNewspapers(mNewsPapers);
        }


        NewsPaperAdapter adapter = new NewsPaperAdapter(getActivity(), mNewsPapers);

        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(mOnItemClickListener);

        return rootView;
    }

    /**
     * Created along with the fragment, before onCreateView, and used only when a tile is clicked.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setExitTransition(new Fade());
            }

            // i is the grid position, equal to the index in mNewsPapers because the adapter shows
            // the list unchanged.
            NewsPaper newsPaper = mNewsPapers.get(i);

            Intent webViewIntent = new Intent(getActivity(), NewsWebViewActivity.class);

            String transitionName = getString(R.string.transition_news);

            // The paper's link travels as the intent's data Uri rather than as an extra.
            webViewIntent.setData(newsPaper.getLink());

            // The tapped tile is the shared element, tagged with the transition name from string
            // resources.
            ActivityOptionsCompat activityOptions =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    view,
                    transitionName);

            ActivityCompat.startActivity(getActivity(), webViewIntent, activityOptions.toBundle());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }


}
