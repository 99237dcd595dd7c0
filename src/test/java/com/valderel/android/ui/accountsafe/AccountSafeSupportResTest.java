/*
 * Covers the support-library account-safety screens. Before each test the shared FakeServer is
 * reset and testuser is logged in, so every screen starts from testuser's stored phone, e-mail and
 * password state. open() builds and sets up an activity with a plain intent. text() reads a
 * TextView by id. The password tests wait on server replies and then check what the server saved,
 * either by logging in again or by reading the user's record.
 */
package com.valderel.android.ui.accountsafe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.login_regist.find_password.SendSMSAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The support-library screens of the account safety, logged in as testuser. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        server.reset();
        // Logging in here, after the reset, gives every test the same fresh testuser, including
        // the original password that changePassword alters.
        TestLogin.as("testuser", "test1234");
    }

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(App.app, c)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The job AccountSafeAct: the user's phone, e-mail and password state; its rows open the binding screens. */
    @Test
    public void accountSafeShowsTheUser() {
        AccountSafeAct act = open(AccountSafeAct.class);
        assertEquals("账户安全", text(act, R.id.comm_title));
        assertEquals("13800000001", text(act, R.id.tv_name));
        assertEquals("testuser@example.com", text(act, R.id.tv_email));
        assertEquals("修改密码", text(act, R.id.tv_modify_password));
        // The third-party row starts BindThirdParty_Act, and that screen is then built from the
        // same intent to check its title.
        Taps.click(act.findViewById(R.id.line_bind_thire_party));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BindThirdParty_Act.class.getName(), next.getComponent().getClassName());
        BindThirdParty_Act third = Robolectric.buildActivity(BindThirdParty_Act.class, next).setup().get();
        assertEquals("绑定第三方", text(third, R.id.comm_title));
    }

    /** The job Modification_Act: the old password and the new one twice; the server keeps the new one. */
    @Test
    public void changePassword() {
        Modification_Act act = open(Modification_Act.class);
        ((EditText) act.findViewById(R.id.edit_old_password)).setText("wrong1");
        ((EditText) act.findViewById(R.id.edit_new_password)).setText("abc123");
        ((EditText) act.findViewById(R.id.edit_comfire_password)).setText("abc123");
        Taps.click(act.findViewById(R.id.btn_next));
        // The wrong old password is only caught by the server's reply, so the test waits for the
        // error toast instead of asserting at once.
        Wait.until(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) act.findViewById(R.id.edit_old_password)).setText("test1234");
        Taps.click(act.findViewById(R.id.btn_next));
        Wait.until(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // the new password logs in
        TestLogin.as("testuser", "abc123");
        // Logging in with the new password yields testuser's uid 10001, showing the server stored
        // it.
        assertEquals("10001", App.app.getUserInfo().getUid());
    }

    /** Modification_Act for an account without a password: a confirmation that differs is refused, nothing is saved. */
    @Test
    public void setPasswordRefusesADifferentConfirmation() {
        // Both the server record and the logged-in user info are marked as having no password, so
        // the screen and the server agree that this is a first-time set.
        server.findUser("testuser").addProperty("has_pwd", 0);
        App.app.getUserInfo().setHas_pwd(0);
        Modification_Act act = open(Modification_Act.class);
        ((EditText) act.findViewById(R.id.edit_new_password)).setText("abc123");
        ((EditText) act.findViewById(R.id.edit_comfire_password)).setText("abc124");
        Taps.click(act.findViewById(R.id.btn_next));
        // The mismatch toast is checked without waiting, so the two fields are compared on the
        // device before any request is sent.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The server's has_pwd is still 0, so no password was saved.
        assertEquals(0, server.findUser("testuser").get("has_pwd").getAsInt());
    }

    /** SendSMSAct ("更多验证方式") shows only its title. */
    @Test
    public void sendSmsScreenOpens() {
        assertEquals("更多验证方式", text(open(SendSMSAct.class), R.id.comm_title));
    }
}
