/*
 * Binds a list of NewsPaper entries to grid cells, each showing the paper's name and logo
 * drawable. getView reuses a recycled cell when one is offered and reaches its two views through a
 * ViewHolder stored in the cell's tag. It then fills them from the entry at that position in the
 * list given to the constructor.
 */
package com.altalin.marathinews.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalin.marathinews.R;
import com.altalin.marathinews.model.NewsPaper;

import java.util.List;

public class NewsPaperAdapter extends ArrayAdapter<NewsPaper> {

    private Context mContext;
    /**
     * The same list is passed to ArrayAdapter, so the item count and getView read one source.
     */
    private List<NewsPaper> mNewsPapers;

    public NewsPaperAdapter(Context context, List<NewsPaper> newsPapers) {
        super(context, R.layout.newspaper_item, newsPapers);

        mContext = context;
        mNewsPapers = newsPapers;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        View itemView = convertView;

        // A null convertView means no cell is available for reuse, so one is inflated and its view
        // lookups are cached once in the tag.
        if (itemView == null) {
            LayoutInflater layoutInflater =
                    LayoutInflater.from(mContext);

            // Inflating with a null parent ignores the layout params set on the item layout's
            // root.
            itemView = layoutInflater.inflate(R.layout.newspaper_item, null);

            viewHolder = new ViewHolder();
            viewHolder.imageTitle = itemView.findViewById(R.id.newPaperLabel);
            viewHolder.image = itemView.findViewById(R.id.newpaperLogo);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }

        // ArrayAdapter asks only for positions below its count, which is this list's size.
        NewsPaper newsPaper = mNewsPapers.get(position);


        viewHolder.imageTitle.setText(newsPaper.getName());
        viewHolder.image.setImageResource(newsPaper.getResourceId());


        return itemView;

    }

    static class ViewHolder {
        TextView imageTitle;
        ImageView image;
    }
}
