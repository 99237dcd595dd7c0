/*
 * Runs the older SubscribeCnditionSearchAct as the signed-in testuser. setUp keeps the FakeServer
 * returned by TestLogin.server so the test can read the requests sent. tearDown sets the user info
 * to null, so the next test does not start signed in.
 */
package com.valderel.android.ui.subscribe_condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older search over all subscription conditions: the search key lists the conditions with the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeCnditionSearchActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    @Test
    public void searchKeyListsTheMatchingConditions() {
        SubscribeCnditionSearchAct a = Robolectric.buildActivity(SubscribeCnditionSearchAct.class, new Intent(App.app, SubscribeCnditionSearchAct.class)).setup().get();
        EditText words = a.findViewById(R.id.edit_searchwords);
        words.setText("阿司匹林");
        // The search runs from the keyboard's search action, sent through onEditorAction with
        // IME_ACTION_SEARCH.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "药品注册") != null);
        // Once the matching row is shown, the other category must be absent, which shows the list
        // is filtered by the keyword.
        assertNull(Views.find(a.getWindow().getDecorView(), "药品招标"));
        // The first rss/where request must carry the typed text as keywords.
        assertEquals("阿司匹林", server.sent("rss/where").get(0).get("keywords"));
    }
}
