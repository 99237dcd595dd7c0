/*
 * Walks the VIP trial form in `VIPTrailActivity` as a logged-in user. The `next` button checks the
 * current page's fields and only then advances the `PagedHorizontalScrollView`; on the last page
 * it submits instead. The server records the application, and after the success alert is confirmed
 * the screen closes. The user stays a non-member locally and on the server. A second form opened
 * the same day shows only an alert that an application was already sent.
 */
package com.valderel.android.pages.viptrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.User;
import com.valderel.android.view.EditWithInputLayoutView;
import com.valderel.android.view.PagedHorizontalScrollView;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The VIP trial form: three checked pages, the application kept by the server; it grants nothing, and a second one waits a day. */
@RunWith(RobolectricTestRunner.class)
public class VIPTrailActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        // The form pre-fills account and phone from this logged-in user.
        OldApp.login("testuser", "test1234");
    }

    private static EditWithInputLayoutView field(VIPTrailActivity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the page after the tap; an unchanged number means a field on that page failed its
     * check.
     */
    private static int next(VIPTrailActivity a) {
        a.findViewById(R.id.next).performClick();
        return ((PagedHorizontalScrollView) a.findViewById(R.id.pageView)).currentPage();
    }

    /**
     * Reads the message of the newest dialog, which is the AlertDialog once the submit has been
     * answered.
     */
    private static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theCheckedPagesAreSentAndTheUserStaysANonMember() {
        VIPTrailActivity a = Robolectric.buildActivity(VIPTrailActivity.class).setup().get();
        assertEquals("testuser", field(a, R.id.account).getText());
        assertEquals("13800000001", field(a, R.id.phone).getText());
        // Tapping next with the name empty stays on page 0 and flags the field as required.
        assertEquals(0, next(a));
        assertEquals("该项必填", field(a, R.id.category).getError().toString());
        field(a, R.id.category).setText("张三");
        field(a, R.id.qq).setText("12a");
        // Non-digit QQ text is rejected even after the name is filled.
        assertEquals(0, next(a));
        assertEquals("请填写真实的QQ", field(a, R.id.qq).getError().toString());
        field(a, R.id.qq).setText("123456");
        assertEquals(1, next(a));

        field(a, R.id.company).setText("示例制药");
        field(a, R.id.department).setText("研发部");
        field(a, R.id.job).setText("经理");
        field(a, R.id.cable).setText("82345678");
        // The last page shows a read-only summary of the answers, beginning with name and account
        // and ending with the province and city line.
        assertEquals(2, next(a));
        String summary = ((TextView) a.findViewById(R.id.text)).getText().toString();
        assertTrue(summary, summary.startsWith("姓名：张三\n康源网账号：testuser\n") && summary.endsWith("省市：天津"));

        // On the last page next submits rather than pages, so the index stays 2.
        assertEquals(2, next(a));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(alert().startsWith("提交成功,请等待客服人员联系"));
        // The server received the name typed on the first page.
        assertEquals("张三", FakeServer.shared().sent("api/index.php/User/user/viptrial").get(0).get("name"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing after the button click needs the main looper run to happen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(User.currentUser().isVip());
        // Passes either when the server user has no VIP field or when it is not 1.
        assertFalse(FakeServer.shared().findUser("testuser").has("is_vip") && FakeServer.shared().findUser("testuser").get("is_vip").getAsInt() == 1);

        // The server remembers today's application, so opening the form again only alerts.
        Robolectric.buildActivity(VIPTrailActivity.class).setup();
        assertEquals("你今天已经提交过试用申请,请等待客服人员联系", alert());
    }
}
