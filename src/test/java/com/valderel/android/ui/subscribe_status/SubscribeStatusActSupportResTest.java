/*
 * Follows the older subscription status screens as the signed-in testuser. SubscribeStatusAct
 * lists the subscriptions, and a row opens SubscribeStatusListAct. A row there opens
 * DataBase_DetailAct. tapRow waits for a titled row, taps it and returns the intent it started.
 * Server requests are checked through the FakeServer that setUp keeps.
 */
package com.valderel.android.ui.subscribe_status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older subscription status: the user's subscriptions, one opens its updates, an update opens its record. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeStatusActSupportResTest {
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
     * The first wait covers the list reply arriving, and the second covers the tap's start being
     * handled. The returned intent is taken off the started list.
     */
    private static Intent tapRow(Activity a, String title) {
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), title) != null);
        Views.tapRow(a.getWindow().getDecorView(), title);
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void subscriptionOpensItsUpdates() {
        SubscribeStatusAct a = Robolectric.buildActivity(SubscribeStatusAct.class,
                new Intent(App.app, SubscribeStatusAct.class).putExtra("addwhere", "1")).setup().get();
        Intent list = tapRow(a, "阿司匹林肠溶片");
        assertEquals(SubscribeStatusListAct.class.getName(), list.getComponent().getClassName());
        // The row's subscription id "41" is passed as "id". The rss list is requested once.
        assertEquals("41", list.getStringExtra("id"));
        assertEquals(1, server.sent("rss").size());
    }

    @Test
    public void updateOpensItsRecord() {
        // The list screen is opened directly with the id and name that the row in the previous
        // test passes.
        Intent i = new Intent(App.app, SubscribeStatusListAct.class).putExtra("id", "41").putExtra("name", "阿司匹林肠溶片");
        SubscribeStatusListAct a = Robolectric.buildActivity(SubscribeStatusListAct.class, i).setup().get();
        assertEquals("阿司匹林肠溶片", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        Intent detail = tapRow(a, "注册");
        assertEquals(DataBase_DetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("regsit_database_id"));
        // The updates request rss/zhuce must carry the subscription id. The tapped record's id
        // "501" goes out as regsit_database_id.
        assertEquals("41", server.sent("rss/zhuce").get(0).get("id"));
    }
}
