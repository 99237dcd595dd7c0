/*
 * Tests build the VIP plans screen and the privilege screens from the fake server's plans reply. A
 * logged-in user without VIP sees their status, the plans and the hot plan. Tapping the year
 * plan's row gives only its tip, while tapping the month plan starts the order confirmation with
 * the plan's index and the reply. Without a login, the screen shows a dialog and never asks for
 * the plans. Two privilege screens read the reply passed in as base_info, which one test empties
 * of plans first; a third screen gets the plans reply with no extras at all.
 */
package com.valderel.android.ui.order_core.vip_combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.order_core.creat_order.OrderCreatAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP plans screen: the member's status, the plans, the hot plan, the way to an order; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class VipMembersActTest {

    @Before
    public void setUp() {
        // Only the server is reset here: each test logs in by itself, and the guest test does not
        // log in at all.
        FakeServer.shared().reset();
    }

    @Test
    public void memberSeesPlansAndOrdersOne() {
        TestLogin.as("testuser", "test1234");
        VipMembersAct a = Robolectric.buildActivity(VipMembersAct.class, new Intent()).setup().get();
        Taps.shows(a, "最受欢迎的季度套餐");
        assertNotNull(Taps.text(a, "暂未开通VIP"));
        assertNotNull(Taps.text(a, "testuser"));
        assertNotNull(Taps.text(a, "企业用户可申请7天免费试用"));

        // the year plan carries a level-1 tip: only the tip, no order
        Taps.tapRow(a, "￥598");
        // The year plan's level-1 tip is shown as a toast in place of an order.
        assertEquals("您已是年卡会员，无需重复购买", ShadowToast.getTextOfLatestToast());
        // The tip case starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        Taps.tapRow(a, "￥68");
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderCreatAct.class.getName(), order.getComponent().getClassName());
        // The month plan sits at index 0, and the first plan in the passed reply has id 31.
        assertEquals(0, order.getIntExtra("pos", -1));
        // base_info arrives as a Serializable extra and is cast back to the reply's
        // AccessPrimaryBean.
        OrderPayInfoModel.DataBean.AccessPrimaryBean info = (OrderPayInfoModel.DataBean.AccessPrimaryBean) order.getSerializableExtra("base_info");
        assertEquals("31", info.getList().get(0).getId());
    }

    @Test
    public void guestMeetsTheLoginGate() {
        // No TestLogin.as call is made, so the screen opens for a guest.
        VipMembersAct a = Robolectric.buildActivity(VipMembersAct.class, new Intent()).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The guest path sends no payInfo request at all.
        assertTrue(FakeServer.shared().sent("order/payInfo").isEmpty());
    }

    @Test
    public void privilegeScreensShowThePlansPrivileges() {
        TestLogin.as("testuser", "test1234");
        OrderPayInfoModel info = ApiClient.retrofit().create(ApiStores.class).onPayInfo().blockingFirst();
        // The extras copy the way the plans screen starts its next screen: the index in pos and
        // the reply in base_info.
        Intent i = new Intent().putExtra("pos", 1).putExtra("base_info", info.getData().getAccess_primary());
        AuthorityIntroduced_Act a = Robolectric.buildActivity(AuthorityIntroduced_Act.class, i).setup().get();
        Taps.shows(a, "数据库特权");
        Taps.shows(a, "中标智能分析");
        // The same intent also builds the second privilege screen.
        OrderPerssionAct p = Robolectric.buildActivity(OrderPerssionAct.class, i).setup().get();
        Taps.shows(p, "到期前续费顺延有效期");
    }

    @Test
    public void privilegesOpenWhenNoPlanIsOffered() {
        TestLogin.as("testuser", "test1234");
        OrderPayInfoModel info = ApiClient.retrofit().create(ApiStores.class).onPayInfo().blockingFirst();
        // The plan list is cleared in the fetched reply before it goes into the intent, and no pos
        // extra is given.
        info.getData().getAccess_primary().getList().clear();
        Intent i = new Intent().putExtra("base_info", info.getData().getAccess_primary());
        AuthorityIntroduced_Act a = Robolectric.buildActivity(AuthorityIntroduced_Act.class, i).setup().get();
        Taps.shows(a, "数据库特权");
    }

    @Test
    public void privilegesComeFromThePlansReply() {
        // The screen is built with an empty intent and, in this test, without a login.
        VipIntroduceActivity a = Robolectric.buildActivity(VipIntroduceActivity.class, new Intent()).setup().get();
        Taps.shows(a, "尊享特权");
        Taps.shows(a, "中标智能分析");
    }
}
