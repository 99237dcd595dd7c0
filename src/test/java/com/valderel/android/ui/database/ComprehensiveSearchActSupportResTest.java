/*
 * Runs the older comprehensive search against the reset fake backend. Hot words for the drug kind
 * load first, typed text brings prompts, and the search action shows the result list with its
 * databases. A new activity then finds the searched word in its history, with the clear icon
 * visible.
 */
package com.valderel.android.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older comprehensive search: hot words of the kind, a search's databases, the word kept in the local history. */
@RunWith(RobolectricTestRunner.class)
public class ComprehensiveSearchActSupportResTest {

    @Before
    public void setUp() {
        // Reset drops requests from earlier tests, so index 0 of each sent list below is this
        // test's request.
        FakeServer.shared().reset();
    }

    @Test
    public void hotWordsThenASearchShowsItsDatabasesAndKeepsTheWord() {
        ComprehensiveSearchAct a = Robolectric.buildActivity(ComprehensiveSearchAct.class).setup().get();
        Wait.until(() -> Views.find(a.findViewById(R.id.labels), "布洛芬") != null);
        assertEquals("drug", FakeServer.shared().sent("search/apphot").get(0).get("type"));

        EditText box = a.findViewById(R.id.tv_home_search);
        box.setText("布洛芬");
        Wait.until(() -> Views.find(a.findViewById(R.id.rec_prompt_list), "布洛芬") != null);
        // The IME search action starts the search and sends the typed text as content.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View result = a.findViewById(R.id.rec_result_list);
        Wait.until(() -> Views.find(result, "药品销售") != null);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("布洛芬", FakeServer.shared().sent("search/app").get(0).get("content"));

        // A second activity reads the history written by the first, so the word is stored by the
        // time the first search ends.
        ComprehensiveSearchAct again = Robolectric.buildActivity(ComprehensiveSearchAct.class).setup().get();
        assertNotNull(Views.find(again.findViewById(R.id.labels_search_histroy), "布洛芬"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_clear).getVisibility());
    }
}
