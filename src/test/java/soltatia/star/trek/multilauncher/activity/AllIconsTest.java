/*
 * Robolectric tests that open AllIcons through its launcher entry and check the tab strip,
 * tab-to-page navigation and the ids held by each page's grid adapter against the resource arrays.
 * TITLES and ICONS are indexed by page position. The helpers icons and shown turn an array or a
 * page into a list of drawable ids, so a whole page is compared with one assertEquals.
 */
package soltatia.star.trek.multilauncher.activity;

import static org.junit.Assert.assertEquals;

import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soltatia.star.trek.multilauncher.R;

/**
 * The icon browser, opened from its home screen entry: tabs, paging and each page's icons.
 */
@RunWith(RobolectricTestRunner.class)
public class AllIconsTest {

    /** Title and icon array of each page, in position order ALL to DISCOTREK. */
    private static final int[] TITLES = {R.string.icons_all, R.string.icons_system,
            R.string.icons_entertainment, R.string.icons_communication, R.string.icons_misc,
            R.string.icons_launchbrows, R.string.icons_location, R.string.icons_market,
            R.string.icons_backgrounds, R.string.icons_discotrek};
    private static final int[] ICONS = {R.array.icons_all, R.array.icons_system,
            R.array.icons_entertainment, R.array.icons_communication, R.array.icons_misc,
            R.array.icons_launchbrows, R.array.icons_location, R.array.icons_market,
            R.array.icons_backgrounds, R.array.icons_discotrek};

    private AllIcons activity;
    private ViewPager pager;
    private ViewGroup tabs;

    @Before
    public void openFromHomeScreen() {
        activity = Launch.fromHomeScreen(AllIcons.class);
        pager = (ViewPager) activity.findViewById(R.id.pager);
        // The strip's first child is the group that holds one tab view per page, so the tabs field
        // indexes tabs by position.
        tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
    }

    @Test
    public void showsTenTabsTitledInPositionOrder() {
        assertEquals(10, tabs.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            // The expected text is the title upper-cased in the default locale.
            String title = activity.getString(TITLES[i]).toUpperCase(Locale.getDefault());
            assertEquals(title, ((TextView) tabs.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void tappingATabShowsThatCategorysIcons() {
        // Walks from the last tab to the first, so the first click moves the pager away from page
        // 0, which is already current at start; a click on 0 first would pass without testing
        // navigation.
        for (int i = ICONS.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(icons(ICONS[i]), shown(i));
        }
    }

    @Test
    public void allPageShowsTheIconsOfEveryOtherCategory() {
        List<Integer> others = new ArrayList<Integer>();
        // Starts at 1 to leave out the All page; the lists are compared as lists, so the All array
        // must hold the other arrays' ids in position order, duplicates included.
        for (int i = 1; i < ICONS.length; i++) {
            others.addAll(icons(ICONS[i]));
        }
        // For example, with two categories holding [a, b] and [c], the All page must show exactly
        // [a, b, c].
        assertEquals(others, shown(AllIcons.ALL));
    }

    private List<Integer> icons(int array) {
        TypedArray icons = activity.getResources().obtainTypedArray(array);
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < icons.length(); i++) {
            ids.add(icons.getResourceId(i, 0));
        }
        icons.recycle();
        return ids;
    }

    /** The icons that the grid of the page at this position holds. */
    private List<Integer> shown(int position) {
        // The support library wraps each fragment's own view in a frame.
        ViewGroup page = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
        // The frame's first child is the GridView that IconFragment returns from onCreateView.
        Adapter grid = ((GridView) page.getChildAt(0)).getAdapter();
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < grid.getCount(); i++) {
            ids.add((Integer) grid.getItem(i));
        }
        return ids;
    }
}
