/*
 * Tests of the plans screen's rules, with no shared setup: each test prepares the server and logs
 * in by itself, and tearDown clears the user. One test marks the user VIP on the server and checks
 * that the end date replaces the no-VIP text. The other two open the screen through fromAd. A plan
 * the user may buy leads straight to the order confirmation, while a blocked plan stays on the
 * screen with its tip.
 */
package com.valderel.android.ui.order_core.vip_combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.order_core.creat_order.OrderCreatAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The plans screen's rules: a VIP only by markVip; a plan ad (BaseAdIntent's extras) goes straight to the order unless the plan is blocked. */
@RunWith(RobolectricTestRunner.class)
public class VipMembersRulesTest {

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static VipMembersAct fromAd(String goodsId) {
        // vip_grade is read from the current user, so fromAd must be called after the login. adid
        // 7 later shows up in the clickAds request.
        Intent i = new Intent().putExtra("vip_grade", App.app.getUserInfo().getVip_grade()).putExtra("adid", 7).putExtra("goods_id", goodsId);
        return Robolectric.buildActivity(VipMembersAct.class, i).setup().get();
    }

    @Test
    public void markedVipSeesTheEndDate() {
        FakeServer s = TestLogin.server();
        // The user is marked VIP on the server before the login.
        s.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        VipMembersAct a = Robolectric.buildActivity(VipMembersAct.class, new Intent()).setup().get();
        Taps.shows(a, "最受欢迎的季度套餐");
        String date = ((TextView) a.findViewById(R.id.tv_vip_date)).getText().toString();
        // The date text is passed as the failure message; only its fixed prefix is compared.
        assertTrue(date, date.startsWith("会员有效期至：20"));
        assertNull(Taps.text(a, "暂未开通VIP"));
    }

    @Test
    public void planAdOpensItsOrder() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
        VipMembersAct a = fromAd("31");
        // The screen starts the order and finishes itself, so the test polls isFinishing.
        Wait.until(a::isFinishing);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderCreatAct.class.getName(), order.getComponent().getClassName());
        // Goods id 31 maps to index 0, the month plan.
        assertEquals(0, order.getIntExtra("pos", -1));
        // The ad click is reported with adid sent as the string "7".
        assertEquals("7", FakeServer.shared().sent("member/clickAds").get(0).get("adid"));
    }

    /** The year plan carries a level-1 tip: from an ad as from a tap, only the tip and the plans, no order. */
    @Test
    public void adOfABlockedPlanShowsItsTip() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
        VipMembersAct a = fromAd("33");
        // The tip follows the plans reply, so the test waits for the toast text.
        Wait.until(() -> "您已是年卡会员，无需重复购买".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // For a blocked plan, the screen stays open and shows the plans.
        assertFalse(a.isFinishing());
        assertNotNull(Taps.shows(a, "￥598"));
    }
}
