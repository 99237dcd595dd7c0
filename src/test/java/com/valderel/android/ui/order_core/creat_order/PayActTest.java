/*
 * Tests walk the membership purchase path. The confirm helper builds the order confirmation from
 * the plans reply fetched through the API. The test accepts the agreement and confirms the dialog,
 * then builds the payment activity from the intent the confirmation started. The payment activity
 * creates the order on the server, and created() steps the main looper until the countdown shows
 * before any pay tap is made. The test then asks the server for the order and expects status 1.
 * Other tests cover the second pay row, an order passed in with time left, and a goods id the
 * plans do not contain.
 */
package com.valderel.android.ui.order_core.creat_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Confirm the order, create it, pay it: the payment stand-ins answer unpaid, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    /** OrderCreatAct as VipMembersAct opens it: the plan's index and the plans reply. */
    private OrderCreatAct confirm(int pos) {
        // blockingFirst fetches the plans reply synchronously. Only its access_primary part goes
        // into the intent, as base_info, next to the plan index in pos.
        OrderPayInfoModel info = ApiClient.retrofit().create(ApiStores.class).onPayInfo().blockingFirst();
        Intent i = new Intent().putExtra("pos", pos).putExtra("base_info", info.getData().getAccess_primary());
        return Robolectric.buildActivity(OrderCreatAct.class, i).setup().get();
    }

    /**
     * Waits until the app has the created order (its reply starts the countdown: 30:00 less a second), not only until the
     * server has answered: a tap on pay before that does nothing.
     */
    private static void created(PayAct pay) {
        Wait.until(() -> {
            // Each poll advances the Robolectric main looper clock by one second, so countdown
            // ticks run while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // min_tv shows the tens digit of the minutes. For example, 29:59 shows 2 there, 9 in
            // min_tv2 and 5 in seconds_tv.
            return "2".equals(((TextView) pay.findViewById(R.id.min_tv)).getText().toString());
        });
        // Exactly one createOrder request must be recorded: waiting and idling must not create the
        // order a second time.
        assertEquals(1, FakeServer.shared().sent("order/createOrder").size());
    }

    @Test
    public void createdOrderIsPaidWithAlipayStandInAndStaysUnpaid() {
        // Index 1 in this reply is the quarterly plan; its goods id, 32, is checked further down.
        OrderCreatAct create = confirm(1);
        assertNotNull(Taps.text(create, "季卡  VIP会员"));
        assertNotNull(Taps.text(create, "-￥106"));

        Taps.click(create.findViewById(R.id.tv_pay));
        // The first tap is made with the agreement box unchecked, so it yields only the toast.
        assertEquals("请同意《会员协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) create.findViewById(R.id.cb_user_konw)).setChecked(true);
        Taps.click(create.findViewById(R.id.tv_pay));
        // After the second tap, the latest dialog is the confirmation popup; its tv_comfir starts
        // the payment activity for result.
        Dialog pop = ShadowDialog.getLatestDialog();
        Taps.click(pop.findViewById(R.id.tv_comfir));
        // The recorded intent is used as it is to build PayAct, so the payment screen gets exactly
        // the extras the confirmation passed.
        Intent payIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals("32", payIntent.getStringExtra("goods_id"));

        PayAct pay = Robolectric.buildActivity(PayAct.class, payIntent).setup().get();
        // relate_ant becoming visible shows the payment layout is ready before the countdown is
        // awaited.
        Wait.until(() -> pay.findViewById(R.id.relate_ant).getVisibility() == android.view.View.VISIBLE);
        created(pay);
        // The createOrder request carries the goods_id taken from the intent.
        assertEquals("32", FakeServer.shared().sent("order/createOrder").get(0).get("goods_id"));
        assertNotNull(Taps.text(pay, "VIP会员（3个月）"));

        // The relate_ant row is chosen before pay, and its request below carries pay_type 1.
        Taps.click(pay.findViewById(R.id.relate_ant));
        Taps.click(pay.findViewById(R.id.tv_pay));
        // The test waits on the "取消支付" toast because the pay result comes back asynchronously.
        Wait.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> sent = FakeServer.shared().sent("order/wxTopay");
        assertEquals("1", sent.get(0).get("pay_type"));
        // the order is there, unpaid
        String orderNo = sent.get(0).get("order_no");
        // The status is read from the server through the API client, not from the screen; 1 is the
        // value this unpaid order keeps.
        assertEquals(1, ApiClient.retrofit().create(ApiStores.class).getOrderInfo(orderNo).blockingFirst().getData().getRes().getStatus());
        // No success text on the payment page agrees with the status read above.
        assertNull(Taps.text(pay, "支付成功"));
    }

    @Test
    public void wechatPayAsksTheServerAndNothingIsPaid() {
        // The intent has a goods_id and no order_no, so the payment activity has to create the
        // order itself.
        Intent i = new Intent().putExtra("goods_id", "31").putExtra("title", "VIP会员（1个月）").putExtra("price", "￥68");
        PayAct pay = Robolectric.buildActivity(PayAct.class, i).setup().get();
        Wait.until(() -> pay.findViewById(R.id.relate_wx).getVisibility() == android.view.View.VISIBLE);
        created(pay);
        // No pay row is tapped here, yet the recorded request carries pay_type 2.
        Taps.click(pay.findViewById(R.id.tv_pay));
        // No toast is checked, so the test waits on the request log.
        Wait.until(() -> FakeServer.shared().sent("order/wxTopay").size() == 1);
        assertEquals("2", FakeServer.shared().sent("order/wxTopay").get(0).get("pay_type"));
        assertNull(Taps.text(pay, "支付成功"));
    }

    /** An existing order opened with its time left: the order's reply must not start a second countdown. */
    @Test
    public void existingOrderCountsDownOneSecondPerSecond() {
        // The extras give an order_no and curTime 1800, which is 30:00.
        Intent i = new Intent().putExtra("order_no", "PG20260101001").putExtra("curTime", 1800)
                .putExtra("title", "VIP会员（3个月）").putExtra("price", "￥188");
        PayAct pay = Robolectric.buildActivity(PayAct.class, i).setup().get();
        // The awaited text differs from the title extra in its parentheses, so the extra shown as
        // it is would not end this wait.
        Taps.shows(pay, "VIP会员(3个月)");
        // With one countdown running, ten seconds leave 1790 seconds, 29:50, so the three digits
        // read 2, 9 and 5. With two countdowns the clock would lose 20 seconds and read 29:40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("2", ((TextView) pay.findViewById(R.id.min_tv)).getText().toString());
        assertEquals("9", ((TextView) pay.findViewById(R.id.min_tv2)).getText().toString());
        // 29:5x left after ten seconds, not 29:4x
        assertEquals("5", ((TextView) pay.findViewById(R.id.seconds_tv)).getText().toString());
        // A running countdown must not close the page.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void unknownPlanClosesThePage() {
        // Goods id 99 is not among the plans in the reply.
        Intent i = new Intent().putExtra("goods_id", "99").putExtra("title", "x").putExtra("price", "￥1");
        PayAct pay = Robolectric.buildActivity(PayAct.class, i).setup().get();
        // The page closes itself after the failed create, so the test polls isFinishing.
        Wait.until(pay::isFinishing);
        assertEquals("订单生成有误，请重新生成", ShadowToast.getTextOfLatestToast());
        // createOrder is still sent for the unknown id; the closing follows that request.
        assertFalse(FakeServer.shared().sent("order/createOrder").isEmpty());
    }
}
