/*
 * Checks under Robolectric that MainActivity, started without extras, shows two tabs whose content
 * is a NewsPaperFragment for the selected tab's position and starts no other screen. It also
 * checks that each tab's grid holds the expected number of papers, with the expected first and
 * last labels. Helpers idle the main looper before reading the fragment.
 */
package com.altalin.marathinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.altalin.marathinews.ui.MainActivity;
import com.altalin.marathinews.ui.NewsPaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity,
     * already created, started and resumed.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private Fragment shownFragment() {
        // Runs queued main-thread work, such as the fragment transaction from a tab selection, so
        // the lookup sees the fragment now shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void assertGrid(int count, String first, String last) {
        GridView grid = shownFragment().getView().findViewById(R.id.newsPaperGridView);
        assertEquals(count, grid.getCount());
        assertEquals(first, label(grid, 0));
        // The last index is count minus one, for example 11 for a grid of 12 papers.
        assertEquals(last, label(grid, count - 1));
    }

    private static String label(GridView grid, int position) {
        // Asks the adapter for a fresh cell view rather than reading the grid's laid-out children,
        // so any position can be read.
        TextView label = grid.getAdapter().getView(position, null, grid).findViewById(R.id.newPaperLabel);
        return label.getText().toString();
    }

    @Test
    public void startShowsTwoTabsOfPaperFragments() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApplication);
        assertEquals(2, activity.getActionBar().getTabCount());
        assertEquals(0, shownFragment().getArguments().getInt("section_number"));
        assertTrue(shownFragment() instanceof NewsPaperFragment);
        // The intent has no "uri" extra, so onCreate must not start the article screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Selecting tab 1 runs onTabSelected, which replaces the content with a fragment for
        // position 1.
        activity.getActionBar().setSelectedNavigationItem(1);
        assertEquals(1, shownFragment().getArguments().getInt("section_number"));
    }

    @Test
    public void localTabShowsTwelvePapers() {
        assertGrid(12, "ABP", "Aikya");
    }

    @Test
    public void nationalTabShowsEighteenPapers() {
        activity.getActionBar().setSelectedNavigationItem(1);
        assertGrid(18, "Times of India", "IBN Live");
    }
}
