/*
 * Runs SubscribeCnditionSearchAct for one database as the signed-in testuser. open fills the
 * "dbname", "tips" and "rule" extras. With rule 0 a keyword search reaches the server, and with
 * rule 2 the tips text is shown. setUp keeps the FakeServer for request checks, and tearDown
 * clears the user info.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** Searching one database's subscription conditions (SubscribeConditionAct's search icon): the database's rule gates it. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeCnditionSearchActTest {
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

    /**
     * The tips extra holds the message, then "&openVip=", then a button label. The gate test looks
     * only for the message part.
     */
    private static SubscribeCnditionSearchAct open(int rule) {
        Intent i = new Intent(App.app, SubscribeCnditionSearchAct.class).putExtra("dbname", "zhaobiaoxinxi")
                .putExtra("tips", "开通会员后可订阅该数据库&openVip=开通会员").putExtra("rule", rule);
        return Robolectric.buildActivity(SubscribeCnditionSearchAct.class, i).setup().get();
    }

    @Test
    public void keywordFindsTheDatabasesConditions() {
        SubscribeCnditionSearchAct a = open(0);
        EditText words = a.findViewById(R.id.edit_searchwords);
        words.setText("北京");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "药品招标") != null);
        // The request must carry both the dbname from the intent and the typed keywords.
        assertEquals("zhaobiaoxinxi", server.sent("rss/where").get(0).get("dbname"));
        assertEquals("北京", server.sent("rss/where").get(0).get("keywords"));
    }

    @Test
    public void ruleTwoShowsTheMembershipGate() {
        SubscribeCnditionSearchAct a = open(2);
        // Views.containing is used, so the view only has to include the message part of the tips
        // extra.
        assertNotNull(Views.containing(a.getWindow().getDecorView(), "开通会员后可订阅该数据库"));
    }
}
