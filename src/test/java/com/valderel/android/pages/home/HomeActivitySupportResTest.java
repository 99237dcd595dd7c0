package com.valderel.android.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.pages.subscribe.SubscribeManageActivity;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home of the oldest app (after the login): the recommended news on the home tab, the user on the me tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    private static void login() {
        OldApp.login("testuser", "test1234");
    }

    @Test
    public void showsTheRecommendedNewsThenTheUserOnTheMeTab() {
        login();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Wait.until(() -> "新版药品注册管理办法发布".contentEquals(((TextView) a.findViewById(R.id.tv_title_item_news)).getText()));
        assertEquals("办法自下月起施行", ((TextView) a.findViewById(R.id.tv_summary_item_news)).getText().toString());

        a.switchFragment(a.findViewById(R.id.me));
        Wait.until(() -> a.findViewById(R.id.tv_username_me_fragment) != null);
        assertEquals("用户名:testuser", ((TextView) a.findViewById(R.id.tv_username_me_fragment)).getText().toString());

        // not a member: the subscriptions meet the VIP gate
        a.findViewById(R.id.fl_subscribe).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPAlertDialog);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aMemberOpensTheSubscriptions() {
        FakeServer.shared().markVip("testuser");
        login();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.switchFragment(a.findViewById(R.id.me));
        Wait.until(() -> a.findViewById(R.id.fl_subscribe) != null);
        a.findViewById(R.id.fl_subscribe).performClick();
        assertEquals(SubscribeManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
