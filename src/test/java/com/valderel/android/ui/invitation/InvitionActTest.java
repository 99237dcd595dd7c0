/*
 * Opens the invitation screen as a seeded user and walks its three ViewPager pages, checking on
 * each a name or masked phone the fake server returns, and that the inviter request went out. A
 * second test opens the screen with no one logged in and expects the login dialog and no inviter
 * request.
 */
package com.valderel.android.ui.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My invitations: the monthly and total rankings with the user's own line, the people the user invited; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class InvitionActTest {

    @Before
    public void setUp() {
        // Clears the recorded requests, so the guest test's emptiness check sees only its own
        // calls.
        FakeServer.shared().reset();
    }

    @Test
    public void rankingsAndInvitedPeople() {
        TestLogin.as("testuser", "test1234");
        InvitionAct a = Robolectric.buildActivity(InvitionAct.class, new Intent()).setup().get();
        Taps.shows(a, "王经理");
        // The user's own line on the first page reports two successful invitations.
        assertNotNull(Taps.shows(a, "成功邀请2人"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Taps.shows(a, "赵主任");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        Taps.shows(a, "139****0002");
        // At least one request, not exactly one: the count is left open.
        assertTrue(FakeServer.shared().sent("scorev1/getInviter").size() >= 1);
    }

    @Test
    public void guestMeetsTheLoginGate() {
        Robolectric.buildActivity(InvitionAct.class, new Intent()).setup();
        // With no user logged in, the screen shows the login dialog right away.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(FakeServer.shared().sent("scorev1/getInviter").isEmpty());
    }
}
