/*
 * Covers registration: `fill` opens `RegisterActivity`, types the email, name and both passwords,
 * and taps enter without waiting, so form checks that never reach the server are read at once. A
 * valid form goes to the server, which stores the new user; a name already taken comes back as a
 * tip the test polls for.
 */
package com.valderel.android.pages.register;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration (from the login): the form's checks, a taken name, a new account that can then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivitySupportResTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh app and server state, so the user created here is new
        // every time.
        OldApp.fresh();
    }

    private static RegisterActivity fill(String email, String name, String p1, String p2) {
        // A new activity per call, so several fills in one test do not share field contents.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_email_register)).setText(email);
        ((EditText) a.findViewById(R.id.et_user_name_register)).setText(name);
        ((EditText) a.findViewById(R.id.et_pass1_register)).setText(p1);
        ((EditText) a.findViewById(R.id.et_pass2_register)).setText(p2);
        a.findViewById(R.id.tv_enter_register).performClick();
        return a;
    }

    private static String tip(RegisterActivity a) {
        return ((TextView) a.findViewById(R.id.tv_tip_register)).getText().toString();
    }

    @Test
    public void registersANewAccount() {
        RegisterActivity a = fill("fresh@example.com", "freshuser", "secret12", "secret12");
        // Either outcome ends the wait: the screen finishing on success or a tip appearing on
        // failure.
        Wait.until(() -> a.isFinishing() || !tip(a).isEmpty());
        // On failure the message prints what the server received at the register endpoint; success
        // leaves the tip empty.
        assertEquals(String.valueOf(FakeServer.shared().sent("api/index.php/User/Register")), "", tip(a));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the password as sent and marks the new account as not VIP.
        assertEquals("secret12", FakeServer.shared().findUser("freshuser").get("password").getAsString());
        assertEquals(0, FakeServer.shared().findUser("freshuser").get("is_vip").getAsInt());
    }

    @Test
    public void checksTheFormThenTheServer() {
        // Mismatched and too-short passwords are caught on the form, so their tips are set before
        // `fill` returns.
        assertEquals("两次密码不一致", tip(fill("fresh@example.com", "freshuser", "secret12", "secret13")));
        assertEquals("密码长度过短", tip(fill("fresh@example.com", "freshuser", "abc", "abc")));
        // A well-formed form with an existing name passes the local checks, and only the server's
        // answer sets the tip, hence the wait.
        RegisterActivity taken = fill("x@example.com", "testuser", "secret12", "secret12");
        Wait.until(() -> "用户名或邮箱已被注册".equals(tip(taken)));
    }
}
