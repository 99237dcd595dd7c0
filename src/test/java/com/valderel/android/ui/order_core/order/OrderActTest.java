/*
 * Tests cover the order list, the order detail and the invoice screens, against a reset fake
 * server and as the logged-in test user. The list test opens an order row and checks the intent
 * for the detail. The detail tests cancel and then delete an unpaid order, and show that it only
 * becomes bought after FakeServer.markPaid. The invoice test submits the same form for an unpaid
 * order and for a paid one. Helpers build activities from an order_no extra and read an order's
 * reply message through the API client, so server-side effects can be confirmed.
 */
package com.valderel.android.ui.order_core.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.order_core.invoice.ApplyforInvoice;
import com.valderel.android.ui.order_core.invoice.InvoiceDetail;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My orders (tabs by status), an order's detail (cancel, delete, paid only by markPaid), its invoice. */
@RunWith(RobolectricTestRunner.class)
public class OrderActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    @Test
    public void ordersListsTheUsersOrdersAndOpensOne() {
        OrderAct a = Robolectric.buildActivity(OrderAct.class, new Intent()).setup().get();
        // Taps.shows waits for the price to render; the checks after it only look for text already
        // there.
        Taps.shows(a, "￥188");
        assertNotNull(Taps.text(a, "￥598"));
        assertNotNull(Taps.text(a, "待付款"));
        // the first tab asks for all orders; the next, 待付款, loads beside it, and either may reach the server first
        assertTrue(FakeServer.shared().sent("order").stream().anyMatch(p -> "0".equals(p.get("status"))));

        // Taps.inRow picks the room_item view inside the row that holds "￥188".
        Taps.click(Taps.inRow(a, "￥188", R.id.room_item));
        // The list starts the detail for result and passes the order_no of the tapped row.
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OrderDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("PG20260101001", detail.getStringExtra("order_no"));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        OrderDetailAct d = detail("PG20260101001");
        Taps.shows(d, "PG20260101001");
        assertNotNull(Taps.text(d, "去支付"));
        // comm_right_lable cancels the unpaid order. Afterwards the status reads "已取消" and the pay
        // button's text becomes delete.
        Taps.click(d.findViewById(R.id.comm_right_lable));
        Wait.until(() -> Taps.text(d, "已取消") != null);
        assertNotNull(Taps.text(d, "删除订单"));

        Taps.nextTap();
        // After the cancel, the same tv_pay button deletes the order, and the detail closes itself
        // once that is done.
        Taps.click(d.findViewById(R.id.tv_pay));
        Wait.until(d::isFinishing);
        assertTrue(FakeServer.shared().sent("order/delOrder").size() == 1);
        // After the delete, the server's reply for the order is the "订单不存在" message.
        assertEquals("订单不存在", get("PG20260101001"));
    }

    @Test
    public void orderIsPaidOnlyWhenTheTestSaysSo() {
        OrderDetailAct unpaid = detail("PG20260101001");
        Taps.shows(unpaid, "PG20260101001");
        assertNull(Taps.text(unpaid, "购买成功"));

        FakeServer.shared().markPaid("PG20260101001");
        // A new detail activity is built after markPaid because the first one has already shown
        // its unpaid reply.
        OrderDetailAct paid = detail("PG20260101001");
        Taps.shows(paid, "购买成功");
        // A bought order hides the pay button entirely.
        assertEquals(View.GONE, paid.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void invoiceOnlyForAPaidOrder() {
        // The first order is unpaid, so the invoice request for it is refused.
        Intent apply = new Intent().putExtra("order_no", "PG20260101001");
        ApplyforInvoice refused = Robolectric.buildActivity(ApplyforInvoice.class, apply).setup().get();
        fillAndSubmit(refused);
        // The refusal comes back as a toast after the server replies, so the test waits for its
        // text.
        Wait.until(() -> "订单未支付，不能开发票".equals(ShadowToast.getTextOfLatestToast()));

        // The second order is accepted, so the server counts it as paid.
        ApplyforInvoice accepted = Robolectric.buildActivity(ApplyforInvoice.class,
                new Intent().putExtra("order_no", "PG20250601002")).setup().get();
        fillAndSubmit(accepted);
        // After a successful submit, the apply screen closes itself.
        Wait.until(accepted::isFinishing);

        InvoiceDetail shown = Robolectric.buildActivity(InvoiceDetail.class,
                new Intent().putExtra("order_no", "PG20250601002")).setup().get();
        Taps.shows(shown, "示例医院");
        // Right after the application, the invoice detail shows the name that was entered and the
        // "未开票" status.
        assertNotNull(Taps.text(shown, "未开票"));
    }

    /**
     * The helper fills the four form fields with fixed sample values and then taps tv_commit.
     */
    private static void fillAndSubmit(ApplyforInvoice a) {
        ((android.widget.EditText) a.findViewById(R.id.edit_name)).setText("示例医院");
        ((android.widget.EditText) a.findViewById(R.id.edit_idcard)).setText("91110000000000000X");
        ((android.widget.EditText) a.findViewById(R.id.edit_phone)).setText("13800000001");
        ((android.widget.EditText) a.findViewById(R.id.edit_email)).setText("a@example.com");
        Taps.nextTap();
        Taps.click(a.findViewById(R.id.tv_commit));
    }

    private static OrderDetailAct detail(String orderNo) {
        return Robolectric.buildActivity(OrderDetailAct.class, new Intent().putExtra("order_no", orderNo)).setup().get();
    }

    /**
     * The helper returns the reply's msg rather than its data, so it still gives an answer once
     * the order has been deleted.
     */
    private static String get(String orderNo) {
        return com.valderel.android.retrofit.ApiClient.retrofit().create(com.valderel.android.retrofit.ApiStores.class)
                .getOrderInfo(orderNo).blockingFirst().getMsg();
    }
}
