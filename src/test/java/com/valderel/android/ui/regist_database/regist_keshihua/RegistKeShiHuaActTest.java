/*
 * Opens the registration analysis screen with an empty search map and checks its access gate
 * against the fake backend. A user without VIP must end up on the no-permission label, while a VIP
 * must get the chart container shown. The server is reset before each test so one test's VIP mark
 * does not carry into the other.
 */
package com.valderel.android.ui.regist_database.regist_keshihua;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistKeShiHuaActTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        server.reset();
    }

    /** Started as the registration list's "analyse" starts it. */
    private static RegistKeShiHuaAct open() {
        // An empty map means no filter; commonId and title mirror what the list passes.
        Intent i = new Intent(App.app, RegistKeShiHuaAct.class).putExtra("data", new HashMap<String, String>())
                .putExtra("commonId", "12").putExtra("title", "注册数据库");
        return Robolectric.buildActivity(RegistKeShiHuaAct.class, i).setup().get();
    }

    /** The job's gate: a user who is no VIP gets the no-permission state instead of the charts. */
    @Test
    public void chartsAreForMembersOnly() {
        TestLogin.as("testuser", "test1234");
        RegistKeShiHuaAct act = open();
        // The label view may not exist until the permission answer arrives, so the wait checks for
        // the view before its visibility is read.
        Wait.until(() -> act.findViewById(R.id.tv_nopression_state) != null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_nopression_state).getVisibility());
    }

    /** A VIP gets the charts' data. */
    @Test
    public void aVipSeesTheCharts() {
        server.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        RegistKeShiHuaAct act = open();
        // The only check here is that the relate container turns visible.
        Wait.until(() -> act.findViewById(R.id.relate).getVisibility() == View.VISIBLE);
    }
}
