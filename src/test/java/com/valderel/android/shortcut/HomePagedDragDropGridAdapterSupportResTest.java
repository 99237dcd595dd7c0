/*
 * Builds HomePagedDragDropGridAdapter over a bare Activity, a PagedDragDropGrid and a HomeFragment
 * that counts refresh calls. OldApp.fresh() runs before each test. Every adapter() call constructs
 * a new adapter that reads the shortcut database again. Building a second one after a swap or
 * delete therefore shows what was saved, not what the first adapter holds in memory. The database
 * version preference controls whether the bundled shortcuts are copied in again.
 */
package com.valderel.android.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.pages.home.hometab.HomeFragment;
import com.valderel.android.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ca.lanteria.mobile.pageddragdropgrid.PagedDragDropGrid;

/** The home shortcuts (shortcuts.db copied from the assets): six a page, the add button while one is hidden, drags and deletes kept. */
@RunWith(RobolectricTestRunner.class)
public class HomePagedDragDropGridAdapterSupportResTest {
    private Activity home;
    /**
     * Incremented by the anonymous HomeFragment, so it counts how many times the adapter asked the
     * home page to refresh.
     */
    private int refreshed;

    @Before
    public void setUp() {
        // Resets the app state, so each test starts from the bundled shortcut database as if on
        // first run.
        OldApp.fresh();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private HomePagedDragDropGridAdapter adapter() {
        return new HomePagedDragDropGridAdapter(home, new PagedDragDropGrid(home), new HomeFragment() {
            @Override
            public void refresh() {
                refreshed++;
            }
        });
    }

    private static String name(HomePagedDragDropGridAdapter a, int index) {
        // Reads page 0 only, and every assertion here concerns the first page.
        return ((ShortCut) a.getItemAt(0, index)).getName();
    }

    @Test
    public void theDesktopShortcutsThenAddAndATapOpensTheFilter() {
        HomePagedDragDropGridAdapter a = adapter();
        // Building the first adapter both marks the copy as done in preferences and places
        // shortcuts.db at the app's database path.
        assertTrue(PreferenceUtils.i().getBoolean("COPY2FILESYSATEM"));
        assertTrue(new File(home.getDatabasePath("shortcuts.db").getPath()).exists());
        assertEquals(1, a.pageCount());
        // Five items: four desktop shortcuts at indexes 0 to 3, then the add tile at index 4. This
        // fits on one page, so page 1 is empty.
        assertEquals(5, a.itemCountInPage(0));
        assertEquals("药品说明书", name(a, 0));
        assertEquals(home.getString(R.string.add), name(a, 4));
        assertEquals(0, a.itemCountInPage(1));

        // Tapping a tile opens FilterActivity with that tile's ShortCut as a serializable extra.
        // Index 2 is the same shortcut whose "text" view shows its name.
        a.view(0, 2).performClick();
        Intent filter = shadowOf(home).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("药品中标信息", ((ShortCut) filter.getSerializableExtra("ShortCut")).getName());
        assertEquals("药品中标信息", ((TextView) a.view(0, 2).findViewWithTag("text")).getText().toString());
    }

    @Test
    public void swapsAndDeletesAreKeptInTheDatabase() {
        HomePagedDragDropGridAdapter a = adapter();
        // The swap is written to the database: a fresh adapter lists the former index-2 shortcut
        // first.
        a.swapItems(0, 0, 2);
        assertEquals("药品中标信息", name(adapter(), 0));

        // Deleting hides the shortcut instead of removing its row, and asks the fragment to
        // refresh once. After it, two rows have show_in_desktop 0, one more than before the
        // delete, and the page holds three shortcuts plus the add tile.
        a.deleteItem(0, 1);
        assertEquals(1, refreshed);
        HomePagedDragDropGridAdapter after = adapter();
        assertEquals(4, after.itemCountInPage(0));
        assertEquals(2, new ShortCutDao(home).find("where show_in_desktop = ?", new String[]{"0"}).size());
    }

    @Test
    public void aNewAppVersionCopiesTheShortcutsAgain() {
        HomePagedDragDropGridAdapter a = adapter();
        a.deleteItem(0, 0);
        assertEquals(4, adapter().itemCountInPage(0));
        // Setting the stored database version to 0 makes the next adapter treat the install as
        // outdated and copy the bundled database again. This restores five items and the original
        // first shortcut, undoing the delete.
        PreferenceUtils.i().setInteger("database_version", 0);
        HomePagedDragDropGridAdapter upgraded = adapter();
        assertEquals(5, upgraded.itemCountInPage(0));
        assertEquals("药品说明书", name(upgraded, 0));
    }
}
