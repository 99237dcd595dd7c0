/*
 * Robolectric test that resets the fake server, logs a test user in and opens the VIP plans
 * screen. It waits for a plan price and checks the status text of a member without VIP. It then
 * taps the 原研单位 privilege row and checks that the screen started for a result is the privileges
 * screen, with a base_info extra.
 */
package com.valderel.android.ui.vip_members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.ui.order_core.vip_combo.AuthorityIntroduced_Act;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older VIP plans screen: the member's status, the plans from the same reply, the privileges screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class VipMembersActSupportResTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @Test
    public void showsPlansAndOpensPrivileges() {
        VipMembersAct a = Robolectric.buildActivity(VipMembersAct.class, new Intent()).setup().get();
        Taps.shows(a, "￥188");
        assertNotNull(Taps.text(a, "暂未开通VIP"));
        Taps.tapRow(a, "原研单位");
        // This reads getNextStartedActivityForResult, so the privileges screen must be launched
        // with startActivityForResult to be found here.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AuthorityIntroduced_Act.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getSerializableExtra("base_info"));
    }
}
