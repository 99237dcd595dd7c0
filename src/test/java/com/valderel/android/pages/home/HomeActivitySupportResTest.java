/*
 * Checks the home screen of a signed-in user. A home-tab shortcut must start the filter screen
 * with its ShortCut. The me tab must show the username. The subscriptions entry is gated on VIP
 * status: a non-member gets the VIP dialog and no new screen, while a member marked on the server
 * before login gets the subscription screen.
 */
package com.valderel.android.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.pages.subscribe.SubscribeManageActivity;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home of the oldest app (after the login): the shortcuts of shortcuts.db on the home tab, the user and the VIP gate on the me tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    /**
     * Login is a separate step so that a test can change the server's user, for example mark it
     * VIP, before signing in.
     */
    private static void login() {
        OldApp.login("testuser", "test1234");
    }

    @Test
    public void theShortcutsOpenTheirFilterThenTheMeTabShowsTheUser() {
        login();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) Views.find(a.findViewById(R.id.gridview), "药品说明书").getParent()).performClick();
        Intent filter = shadowOf(a).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("药品说明书", ((ShortCut) filter.getSerializableExtra("ShortCut")).getName());

        // The me tab is switched to through the activity with the tab's view, and its fragment
        // view appears asynchronously.
        a.switchFragment(a.findViewById(R.id.me));
        Wait.until(() -> a.findViewById(R.id.tv_username_me_fragment) != null);
        assertEquals("用户名:testuser", ((TextView) a.findViewById(R.id.tv_username_me_fragment)).getText().toString());

        // not a member: the subscriptions meet the VIP gate
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the screens started so far
        }
        a.findViewById(R.id.fl_subscribe).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPAlertDialog);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aMemberOpensTheSubscriptions() {
        // VIP status must be set before login because the signed-in user's VIP flag is only taken
        // from the server then.
        FakeServer.shared().markVip("testuser");
        login();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.switchFragment(a.findViewById(R.id.me));
        Wait.until(() -> a.findViewById(R.id.fl_subscribe) != null);
        a.findViewById(R.id.fl_subscribe).performClick();
        assertEquals(SubscribeManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
