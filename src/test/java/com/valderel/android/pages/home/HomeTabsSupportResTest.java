/*
 * Checks three parts of the signed-in home screen. The first is the recommended news card on the
 * home tab. The second is the data tab, whose list is laid out by hand, must open the filter for a
 * named database and must change its rows when another kind is picked. The third is the news tab,
 * which has ten category tabs and loads the news of the page next to the first. Loads are
 * asynchronous, so each check waits for its view first.
 */
package com.valderel.android.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.valderel.android.OldApp;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.shortcut.ShortCut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data tab (the databases of shortcuts.db by kind) and the news tab (ten categories, the news of each from the backend). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsSupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    @Test
    public void homeTabShowsTheRecommendedNews() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The card exists before its data arrives, so the wait also requires it to be visible.
        Wait.until(() -> a.findViewById(R.id.rl_root_item_news) != null
                && a.findViewById(R.id.rl_root_item_news).getVisibility() == View.VISIBLE);
        View card = a.findViewById(R.id.rl_root_item_news);
        assertNotNull(Views.find(card, "新版药品注册管理办法发布"));
        assertNotNull(Views.find(card, "办法自下月起施行"));
    }

    @Test
    public void dataTabListsTheDatabasesOfAKindAndOpensTheirFilter() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.switchFragment(a.findViewById(R.id.data));
        Wait.until(() -> a.findViewById(R.id.lv_data_fragment) != null);
        ListView list = a.findViewById(R.id.lv_data_fragment);
        // The ListView only creates child views after a measure and layout, and Views.find
        // searches children. The tall height lets every row be created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertNotNull(Views.find(list, "药品说明书"));
        assertEquals(3, list.getAdapter().getCount());

        // Earlier started intents are drained so the next one read comes from the row click.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the screens started so far
        }
        // Finds the row's position by name. If no row has the name, getItem runs past the end and
        // throws.
        int at = 0;
        while (!"药品说明书".equals(((ShortCut) list.getAdapter().getItem(at)).getName())) {
            at++;
        }
        // The child at the same index is passed because all rows are laid out from the top, so the
        // child index matches the adapter position.
        list.performItemClick(list.getChildAt(at), at, at);
        Intent filter = shadowOf(a).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("药品说明书", ((ShortCut) filter.getSerializableExtra("ShortCut")).getName());

        // another kind: other databases
        a.findViewById(R.id.rb_02_data_fragment).performClick();
        // Switching the kind changes the adapter's rows, so the list is laid out again before it
        // is searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertNull(Views.find(list, "药品说明书"));
        assertEquals(2, list.getAdapter().getCount());
        assertNotNull(Views.find(list, "医保目录"));
    }

    @Test
    public void newsTabShowsTheCategoriesAndTheNewsOfOne() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.switchFragment(a.findViewById(R.id.news));
        Wait.until(() -> a.findViewById(R.id.news_tab) != null);
        TabLayout tabs = a.findViewById(R.id.news_tab);
        // The ten category tabs are fixed, with the first, second and last titles checked by
        // position.
        assertEquals(10, tabs.getTabCount());
        assertEquals("头条", tabs.getTabAt(0).getText().toString());
        assertEquals("行业动态", tabs.getTabAt(1).getText().toString());
        assertEquals("数据库评测", tabs.getTabAt(9).getText().toString());

        // the page next to the first is loaded too: the news of cid 1
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "新版药品注册管理办法发布") != null);
        // The news of a category away from the first two pages must not be loaded yet.
        assertNull(Views.find(root, "夏季饮食与健康"));
    }
}
