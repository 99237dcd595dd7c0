/*
 * Submits a new subscription through SubscribeConfirmationAct, for a non-member and for a member.
 * setUp resets the shared FakeServer, so the stored rss list starts from the same data in both
 * tests. submit opens the screen for the zhaobiaoxinxi database, waits until the database list is
 * applied, fills in a location and commits. The test then checks the toast, whether the screen
 * finished, and the server's stored rss list read through rss.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valderel.android.TestLogin;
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
import org.robolectric.shadows.ShadowToast;

/** A new tender subscription (SubscribeAct's "新增订阅"): members keep it, others meet the membership gate. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeConfirmationActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /**
     * The list comes from the server's "news" data. Without a successful submit it has 2 entries,
     * so a kept subscription becomes the third, at index 2.
     */
    private static JsonArray rss() {
        return FakeServer.shared().data("news").getAsJsonObject().getAsJsonArray("rss");
    }

    /** The database list's reply has reached the screen (it selects the list's database). */
    private static boolean selected(SubscribeConfirmationAct a) {
        try {
            java.lang.reflect.Field f = SubscribeConfirmationAct.class.getDeclaredField("selectedDbItem");
            f.setAccessible(true);
            return f.get(a) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static SubscribeConfirmationAct submit() {
        Intent i = new Intent(App.app, SubscribeConfirmationAct.class).putExtra("name", "药品招标信息数据库").putExtra("db_name", "zhaobiaoxinxi");
        SubscribeConfirmationAct a = Robolectric.buildActivity(SubscribeConfirmationAct.class, i).setup().get();
        // Both conditions are needed before committing, because a sent rss/dblist request alone
        // does not show that its reply has been applied.
        Wait.until(() -> FakeServer.shared().sent("rss/dblist").size() == 1 && selected(a));
        ((TextView) a.findViewById(R.id.tv_location)).setText("北京");
        a.findViewById(R.id.tv_commit).performClick();
        // The wait ends only when rss/addwhere has been sent once and some toast has appeared, so
        // the callers can read the outcome text.
        Wait.until(() -> FakeServer.shared().sent("rss/addwhere").size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    @Test
    public void nonMemberMeetsTheGate() {
        TestLogin.as("testuser", "test1234");
        SubscribeConfirmationAct a = submit();
        assertEquals("开通会员后可新增订阅", ShadowToast.getTextOfLatestToast());
        // A non-member's submit leaves the stored list at 2 entries and keeps the screen open.
        assertEquals(2, rss().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void memberSubscriptionIsKept() {
        FakeServer.shared().markVip("testuser");
        TestLogin.as("testuser", "test1234");
        SubscribeConfirmationAct a = submit();
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // A member's submit adds a third entry, with dbname taken from the intent and area taken
        // from the location field.
        assertEquals(3, rss().size());
        assertEquals("zhaobiaoxinxi", rss().get(2).getAsJsonObject().get("dbname").getAsString());
        assertEquals("北京", rss().get(2).getAsJsonObject().get("area").getAsString());
    }
}
