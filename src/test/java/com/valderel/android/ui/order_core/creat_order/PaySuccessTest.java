/*
 * Tests build the payment-success activity straight from its two extras, order_no and is_detail,
 * and check its buttons. Tapping the account line copies the account to the system clipboard and
 * shows a toast. When is_detail is false, go-back starts the order detail with pay_ok and
 * finishes. When is_detail is true, the back label only sets RESULT_OK with time_over false and
 * starts nothing. The invitation button starts the invitations activity.
 */
package com.valderel.android.ui.order_core.creat_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The "paid" page (extras as PayAct names them: order_no, is_detail): the service account, and the way back to the order. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessTest {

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
     * Only is_detail varies between tests; the order number is the same in each.
     */
    private static PaySuccess open(boolean fromDetail) {
        Intent i = new Intent().putExtra("order_no", "PG20260101001").putExtra("is_detail", fromDetail);
        return Robolectric.buildActivity(PaySuccess.class, i).setup().get();
    }

    @Test
    public void showsTheAccountCopiesItAndOpensThePaidOrder() {
        PaySuccess a = open(false);
        assertEquals("支付成功", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        // The line wraps the account in quotes, but only the bare account is copied, as the
        // clipboard check below shows.
        assertEquals("或搜索微信号“13900001111”添加", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        Taps.click(a.findViewById(R.id.tv_phone));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copy is read back through the system ClipboardManager, which Robolectric keeps in
        // the test process.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900001111", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Taps.nextTap() is called again before this second tap, just as setUp calls it before the
        // first.
        Taps.nextTap();
        Taps.click(a.findViewById(R.id.tv_goback));
        // getNextStartedActivity takes the recorded intent off the queue, so it can be read once
        // only.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("PG20260101001", next.getStringExtra("order_no"));
        // The default of false means a missing pay_ok extra fails the check.
        assertTrue(next.getBooleanExtra("pay_ok", false));
        // The success page finishes once it has started the order detail.
        assertTrue(a.isFinishing());
    }

    @Test
    public void fromTheOrderDetailItOnlyReturns() {
        PaySuccess a = open(true);
        Taps.click(a.findViewById(R.id.comm_back_lable));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The default here is true, so the check passes only if time_over is present and false.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("time_over", true));
        // When opened from the detail, no activity is started at all.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void invitationLeadsToInvitations() {
        PaySuccess a = open(false);
        Taps.click(a.findViewById(R.id.tv_invitation));
        // The invitation tap starts InvitionAct; only the target class is checked.
        assertEquals(InvitionAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
