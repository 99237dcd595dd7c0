/*
 * Checks three gate dialogs against a server and user prepared by `TestLogin`: the contract gate,
 * and the base and util `PopVipShow` copies that branch on the member's grade. Each test opens a
 * gate on a bare host, taps a button through `Taps.click` and checks the next dialog or started
 * activity. `tearDown` clears the user so a login cannot carry into other tests.
 */
package com.valderel.android.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The membership gates other parts call: PopContractVipShow, and the base and util copies of PopVipShow, which
 * read the member's grade: a user is a VIP only after the test's own FakeServer.markVip.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGateCopiesTest {

    /**
     * Built after the server is ready, so gates that read it see this test's state.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Resets and returns the server used by the app; `markVip` is called on this return value.
        TestLogin.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The logged-in user lives on the app object and would otherwise survive this test.
        App.app.setUserInfo(null);
    }

    private static Dialog shown() {
        // Returns the newest dialog without checking it is showing, so a later dialog replaces the
        // earlier one here.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void contractGateOpensThePlansOrTheHotline() {
        // `popshow3` shows the given limit text and its confirm leads to the VIP plans.
        PopContractVipShow.popshow3(host, "1", "药品数据库", "列表页", "db", "非会员每日可查看10条", 1);
        Dialog d = shown();
        assertEquals("非会员每日可查看10条", text(d, R.id.tv_content));
        Taps.click(d.findViewById(R.id.tv_comfir));
        assertEquals(VipMembersAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Placing the call needs the call permission granted to the app first.
        shadowOf(App.app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The five-argument `popshow` asks the user to contact the hotline instead.
        PopContractVipShow.popshow(host, "1", "药品数据库", "详情页", "db");
        d = shown();
        assertEquals("该功能需要联系客服获取，请立即联系客服", text(d, R.id.tv_content));
        // Confirming opens a second dialog showing the hotline number.
        Taps.click(d.findViewById(R.id.tv_comfir));
        Dialog call = shown();
        assertEquals("400 000 0000", text(call, R.id.tv_content));
        Taps.click(call.findViewById(R.id.tv_comfir));
        Intent dial = shadowOf(App.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The dial intent uses the call action with the number's digits, spaces removed.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void nonMemberIsOfferedTheTrial() {
        TestLogin.as("testuser", "test1234");
        // The base copy offers a non-member the trial and its confirm opens `ApplyForActivity`.
        com.valderel.android.base.PopVipShow.popshow(host);
        Dialog d = shown();
        assertEquals("该功能需要VIP", text(d, R.id.tv_title));
        Taps.click(d.findViewById(R.id.tv_comfir));
        assertEquals(ApplyForActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The util copy titles itself differently, and for a non-member its cancel opens a hotline
        // dialog.
        com.valderel.android.util.PopVipShow.popshow(host);
        d = shown();
        assertEquals("开通vip", text(d, R.id.tv_title));
        Taps.click(d.findViewById(R.id.tv_cancel));
        assertEquals("400 555 0100", text(shown(), R.id.tv_content));
    }

    @Test
    public void markedVipIsSentToTheServiceForMore() {
        // Only `markVip` makes this user a VIP; logging in afterwards picks up the new grade.
        TestLogin.server().markVip("testuser");
        TestLogin.as("testuser", "test1234");
        com.valderel.android.util.PopVipShow.popshow(host);
        Dialog d = shown();
        assertEquals("该功能需要更高权限，立即联系客服开通", text(d, R.id.tv_content));
        // For a member the util copy hides cancel, leaving only the confirm that closes it and
        // opens the hotline dialog.
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        Taps.click(d.findViewById(R.id.tv_comfir));
        assertFalse(d.isShowing());
        assertEquals("400 555 0100", text(shown(), R.id.tv_content));
    }
}
