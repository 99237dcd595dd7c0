/*
 * Tests pay an unpaid order from its detail activity. The pay button opens a notice dialog, and
 * confirming it reloads the order before anything else happens. If the order is still unpaid, the
 * detail starts the payment activity for result with is_detail true. That intent builds the
 * payment activity, whose pay tap sends one wxTopay request for the same order, which stays at
 * status 1. If the server marks the order paid after the detail loaded it, the reload ends in an
 * expired-order toast and no payment activity starts.
 */
package com.valderel.android.ui.order_core.order.order_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.order_core.creat_order.PayAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an unpaid order from its detail: the fresh status decides; the payment stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPayTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    @After
    public void tearDown() {
        // App.app is process-wide, so the user logged in during setUp is cleared after every test.
        App.app.setUserInfo(null);
    }

    /**
     * The detail's pay button, then the notice's "继续支付" (it reloads the order first). The button shows its price once
     * the order is in: its layout already says 去支付.
     */
    private static OrderDetailAct payFromDetail() {
        OrderDetailAct d = Robolectric.buildActivity(OrderDetailAct.class, new Intent().putExtra("order_no", "PG20260101001")).setup().get();
        Taps.shows(d, "去支付 ￥");
        Taps.click(d.findViewById(R.id.tv_pay));
        // The latest dialog is the notice that the pay tap has just shown.
        Dialog notice = ShadowDialog.getLatestDialog();
        Taps.click(notice.findViewById(R.id.tv_comfir));
        return d;
    }

    @Test
    public void unpaidOrderIsPaidWithTheStandInAndStaysUnpaid() {
        OrderDetailAct d = payFromDetail();
        // Peeking leaves the intent in the queue, and the start only follows the reload, so the
        // test polls until it appears.
        Wait.until(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
        Intent i = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(PayAct.class.getName(), i.getComponent().getClassName());
        // The default of false means a missing is_detail extra fails the check.
        assertTrue(i.getBooleanExtra("is_detail", false));

        PayAct pay = Robolectric.buildActivity(PayAct.class, i).setup().get();
        // The title is awaited before paying so that the order's reply is on screen.
        Taps.shows(pay, "VIP会员(3个月)");
        // relate_wx must be visible before the pay tap; no pay row is chosen here.
        Wait.until(() -> pay.findViewById(R.id.relate_wx).getVisibility() == View.VISIBLE);
        Taps.click(pay.findViewById(R.id.tv_pay));
        Wait.until(() -> FakeServer.shared().sent("order/wxTopay").size() == 1);
        // The pay request names the order opened in the detail, not a newly created one.
        assertEquals("PG20260101001", FakeServer.shared().sent("order/wxTopay").get(0).get("order_no"));
        assertNull(Taps.text(pay, "支付成功"));
        // The server still holds status 1 for the order after the pay attempt.
        assertEquals(1, ApiClient.retrofit().create(ApiStores.class).getOrderInfo("PG20260101001").blockingFirst().getData().getRes().getStatus());
    }

    @Test
    public void orderPaidMeanwhileIsNotPaidAgain() {
        OrderDetailAct d = Robolectric.buildActivity(OrderDetailAct.class, new Intent().putExtra("order_no", "PG20260101001")).setup().get();
        Taps.shows(d, "去支付 ￥");
        // The detail already shows the unpaid state, so only the reload after the notice can see
        // this change.
        FakeServer.shared().markPaid("PG20260101001");
        Taps.click(d.findViewById(R.id.tv_pay));
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir));
        // The toast arrives after the reload's reply, so the test waits for its text.
        Wait.until(() -> "该订单已失效，请重新提交订单！".equals(ShadowToast.getTextOfLatestToast()));
        // No payment activity was started for the order that was paid meanwhile.
        assertNull(shadowOf(d).getNextStartedActivityForResult());
    }
}
