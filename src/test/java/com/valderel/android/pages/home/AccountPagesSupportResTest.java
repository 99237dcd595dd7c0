/*
 * Checks the account pages reached from the me tab with a signed-in user. Some input errors show
 * in the page's tips view at once, with no wait, so they are checked on the device. Others come
 * back from the fake server and are waited for. A success must update both the locally saved user
 * and the server's record. The tips() and type() helpers read the tip text and fill an edit field
 * by id.
 */
package com.valderel.android.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.User;
import com.valderel.android.pages.bindemail.BindEmailActivity;
import com.valderel.android.pages.bindphone.BindPhoneActivity;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.pages.resetpass.ModifyPassActivity;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account pages of the me tab: bind an email, bind a phone with its SMS code, change the password (then log in again). */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesSupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    private static String tips(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_tips)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void bindEmailChecksTheAddressAndKeepsTheNewOne() {
        BindEmailActivity a = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        // The current address is shown masked.
        assertEquals("已绑定邮箱: test*****@example.com", ((TextView) a.findViewById(R.id.tv_binded_email)).getText().toString());
        type(a, R.id.et_modify_email_and_phone, "abc");
        a.findViewById(R.id.tv_enter_modify).performClick();
        // A malformed address is rejected synchronously, with no wait, so no request is sent.
        assertEquals("请填入正确的邮箱", tips(a));
        type(a, R.id.et_modify_email_and_phone, "newuser@example.com");
        a.findViewById(R.id.tv_enter_modify).performClick();
        // An address already bound to another account is refused by the server, so the tip is
        // awaited.
        Wait.until(() -> tips(a).equals("该邮箱已被其他账号绑定"));
        type(a, R.id.et_modify_email_and_phone, "tu@example.com");
        a.findViewById(R.id.tv_enter_modify).performClick();
        Wait.until(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The new address is saved on the local user as well as in the server's record.
        assertEquals("tu@example.com", User.currentUser().email);
        assertEquals("tu@example.com", FakeServer.shared().findUser("testuser").get("email").getAsString());
    }

    /** The server no longer knows the session's token: binding ends with a failure shown and the login opens. */
    @Test
    public void bindEmailWithAnExpiredTokenEndsInAFailureAndTheLogin() {
        BindEmailActivity a = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        // Starting intents from setup are drained so that the one checked at the end is the login
        // started by the failure.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the login's screens
        }
        User u = User.currentUser();
        // Saving a token the server does not know makes the next request fail as an expired
        // session.
        u.access_token = "expired";
        u.save();
        type(a, R.id.et_modify_email_and_phone, "tu@example.com");
        a.findViewById(R.id.tv_enter_modify).performClick();
        Wait.until(() -> tips(a).equals("加载失败"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindPhoneSendsACodeAndBindsWithItOnly() {
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The current number is shown masked in the same way as the email.
        assertEquals("已绑定手机: 138******001", ((TextView) a.findViewById(R.id.tv_binded_phone)).getText().toString());
        type(a, R.id.et_phone_bind_phone, "13800000001");
        a.findViewById(R.id.tv_send_code_bind_phone).performClick();
        // Sending a code to the number already bound is refused locally, without a request.
        assertEquals("该号码与当前绑定号码相同", tips(a));
        type(a, R.id.et_phone_bind_phone, "13900000009");
        a.findViewById(R.id.tv_send_code_bind_phone).performClick();
        Wait.until(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Right after a successful send, the send button shows a countdown that starts at 59.
        assertEquals("59", ((TextView) a.findViewById(R.id.tv_send_code_bind_phone)).getText().toString());
        String code = FakeServer.shared().data("oldest").getAsJsonObject().getAsJsonObject("codes").get("13900000009").getAsString();

        // This picks a code that cannot equal the real one: if the server issued "000000",
        // "111111" is typed instead.
        type(a, R.id.et_code_bind_phone, "000000".equals(code) ? "111111" : "000000");
        a.findViewById(R.id.tv_enter_bind_phone).performClick();
        // A wrong code is refused by the server, and the screen stays open.
        Wait.until(() -> tips(a).equals("验证码错误"));
        type(a, R.id.et_code_bind_phone, code);
        a.findViewById(R.id.tv_enter_bind_phone).performClick();
        Wait.until(a::isFinishing);
        // Binding with the right code updates the local user and the server's record.
        assertEquals("13900000009", User.currentUser().mobile);
        assertEquals("13900000009", FakeServer.shared().findUser("testuser").get("mobile").getAsString());
    }

    @Test
    public void modifyPassChecksTheFieldsThenLogsOutToTheLogin() {
        ModifyPassActivity a = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        // Earlier started intents are drained so that the login checked at the end is the one
        // started after the change.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the login's screens
        }
        type(a, R.id.et_original_modify_pass, "test1234");
        type(a, R.id.et_pass1_modify_pass, "abc");
        a.findViewById(R.id.tv_enter_modify_pass).performClick();
        // Length is checked first, so a short new password fails before the second field is even
        // filled.
        assertEquals("新密码位数过短", tips(a));
        type(a, R.id.et_pass1_modify_pass, "newpass99");
        type(a, R.id.et_pass2_modify_pass, "newpass98");
        a.findViewById(R.id.tv_enter_modify_pass).performClick();
        // Mismatched new passwords are caught locally, with no wait.
        assertEquals("两次新密码不一致", tips(a));
        type(a, R.id.et_original_modify_pass, "wrong");
        type(a, R.id.et_pass2_modify_pass, "newpass99");
        a.findViewById(R.id.tv_enter_modify_pass).performClick();
        // A wrong original password is refused by the server, and the screen must not finish.
        Wait.until(() -> tips(a).equals("原密码错误"));
        assertFalse(a.isFinishing());

        type(a, R.id.et_original_modify_pass, "test1234");
        a.findViewById(R.id.tv_enter_modify_pass).performClick();
        Wait.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The logout runs on a delay after the success toast, so the main looper is advanced by
        // two seconds before checking that the token is cleared and the login started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(User.currentUser().access_token);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass99", FakeServer.shared().findUser("testuser").get("password").getAsString());
    }
}
