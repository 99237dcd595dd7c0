/*
 * Runs a keyword search on `SearchActivity` and follows it through. Submitting the keyword with
 * the search IME action fills the result list with one row per database holding it, each with a
 * count. The keyword goes into `SearchHistoryDAO`, and a row click starts `DataListActivity`. A
 * second instance then shows the keyword in its history list, proving the history outlives the
 * first screen.
 */
package com.valderel.android.pages.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.db.SearchHistoryDAO;
import com.valderel.android.pages.datalist.DataListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search (from the home tab): the databases holding the keyword with their counts, kept in the history; a row opens its list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivitySupportResTest {

    @Before
    public void setUp() {
        // A fresh state keeps earlier searches out of the history that is checked below.
        OldApp.fresh();
    }

    @Test
    public void findsTheDatabasesOfAKeywordOpensOneAndKeepsTheKeyword() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView input = a.findViewById(R.id.at_homesearch);
        input.setText("阿莫西林");
        // The search runs on the editor's search action, not on each typed character.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = a.findViewById(R.id.lv_search_result_home_search);
        // Results load asynchronously; two databases hold this keyword.
        Wait.until(() -> results.getAdapter().getCount() == 2);
        // Row labels combine the database name with its hit count in parentheses.
        assertEquals("药品说明书（1）", ((TextView) results.getAdapter().getView(0, null, results)).getText().toString());
        assertTrue(new SearchHistoryDAO(a).queryAll().contains("阿莫西林"));

        // Position 1 is the second row; the null view is allowed because only the position and id
        // are used here.
        results.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DataListActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries a `SearchIntentBean` holding the clicked database's shortcut
        // and the keyword as its extra.
        SearchIntentBean bean = (SearchIntentBean) next.getSerializableExtra("intent");
        assertEquals("药品中标信息", bean.getShortCut().getName());
        assertEquals("阿莫西林", bean.getExtra());

        // reopened, the screen shows the keyword in its history
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = again.findViewById(R.id.lv_search_history);
        // The history adapter is set only after the stored keywords are read, so its presence is
        // the signal to read row 0.
        Wait.until(() -> history.getAdapter() != null);
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("阿莫西林", ((TextView) row.findViewById(R.id.tv_search_history)).getText().toString());
    }
}
