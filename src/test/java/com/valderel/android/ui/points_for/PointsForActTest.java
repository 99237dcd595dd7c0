/*
 * Opens the points history screen with the extras the points centre passes, then checks both tabs
 * against the fake backend for a logged-in test user. The earned tab must show the seeded entry
 * and the score label, and a tap on the second radio tab must switch to the exchange records.
 */
package com.valderel.android.ui.points_for;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points history as the points centre opens it: points earned, and (other tab) what they were exchanged for. */
@RunWith(RobolectricTestRunner.class)
public class PointsForActTest {

    @Before
    public void setUp() {
        // Clears whatever earlier tests left in the shared fake backend before logging in, so the
        // history shown is the seeded one.
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @Test
    public void earnedAndExchanged() {
        Intent i = new Intent().putExtra("fragment", "list").putExtra("score", "120").putExtra("url", "91");
        PointsForAct a = Robolectric.buildActivity(PointsForAct.class, i).setup().get();
        Taps.shows(a, "首次登录");
        assertEquals("120", a.getTextSorce().getText().toString());
        Taps.click(a.findViewById(R.id.tab_rb_pointfor));
        Taps.shows(a, "+1天");
        Taps.shows(a, "已过期");
    }
}
