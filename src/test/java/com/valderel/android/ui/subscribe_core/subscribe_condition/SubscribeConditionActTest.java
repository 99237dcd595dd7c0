/*
 * Checks SubscribeConditionAct for a member and for a non-member. setUp only resets the shared
 * FakeServer, and each test signs in itself. tearDown clears the user info so the sign-in does not
 * carry over.
 */
package com.valderel.android.ui.subscribe_core.subscribe_condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My subscription conditions (SubscribeAct's "订阅条件"): a member sees the tender database's conditions; others meet the gate. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeConditionActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static SubscribeConditionAct open() {
        return Robolectric.buildActivity(SubscribeConditionAct.class, new Intent(App.app, SubscribeConditionAct.class)).setup().get();
    }

    @Test
    public void memberSeesTheConditions() {
        // The account is marked as a member before sign-in and before the screen is built. The
        // screen's first requests therefore see a member.
        FakeServer.shared().markVip("testuser");
        TestLogin.as("testuser", "test1234");
        SubscribeConditionAct a = open();
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "药品招标") != null);
        assertNotNull(Views.find(a.getWindow().getDecorView(), "北京"));
        assertEquals("zhaobiaoxinxi", FakeServer.shared().sent("rss/where").get(0).get("dbname"));
    }

    @Test
    public void nonMemberMeetsTheGate() {
        TestLogin.as("testuser", "test1234");
        SubscribeConditionAct a = open();
        Wait.until(() -> Views.containing(a.getWindow().getDecorView(), "开通会员后可订阅该数据库") != null);
        // For a non-member the gate appears, and no rss/where request is ever sent.
        assertEquals(0, FakeServer.shared().sent("rss/where").size());
    }
}
