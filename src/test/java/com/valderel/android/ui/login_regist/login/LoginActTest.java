/*
 * Tests password login on Login_Act against the fake server, and the LoginUtil.checkLogin prompt
 * that other screens use to reach it. setUp resets the server, the shared double-tap guard and the
 * logged-in user. open() and login() then let each test fill the account, password and agreement
 * and tap the login button. Checks cover the stored user, the toasts, the started main screen and
 * the recorded user/login request. Failing cases check that the screen stays open and that nothing
 * is logged in or sent.
 */
package com.valderel.android.ui.login_regist.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    /**
     * The shared fake server, read for the requests the login sent.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        server.reset();
        // the login buttons ignore a second tap within 2 s, across screens: each test starts as a first tap
        FalseClickListener.isFastDoubleClick(0, 0);
        SharePrenceHelper.setInfo("privacy_is_shows", true);
        App.app.setUserInfo(null);
    }

    private Login_Act open() {
        // started as LoginUtil's login prompt starts it
        return Robolectric.buildActivity(Login_Act.class, new Intent(App.app, Login_Act.class)).setup().get();
    }

    /**
     * Overwrites all three inputs on every call, so one screen can be reused for several attempts,
     * as emptyFieldsAndUncheckedAgreementSendNothing does.
     */
    private void login(Login_Act act, String name, String pwd, boolean agree) {
        ((EditText) act.findViewById(R.id.edit_account)).setText(name);
        ((EditText) act.findViewById(R.id.edit_password)).setText(pwd);
        ((CheckBox) act.findViewById(R.id.cb_user_konw)).setChecked(agree);
        Taps.click(act.findViewById(R.id.tv_login));
    }

    /** The job: password login against user/login, then member; the user lands on the main screen. */
    @Test
    public void passwordLoginKeepsTheUserAndOpensTheMainScreen() {
        // setUp cleared the user, so any login seen later comes from this screen.
        assertFalse(LoginUtil.isLogin());
        Login_Act act = open();
        login(act, "testuser", "test1234", true);
        Wait.until(() -> act.isFinishing());
        assertTrue(LoginUtil.isLogin());
        // 10001 is testuser's seeded uid.
        assertEquals("10001", App.app.getUserInfo().getUid());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.valderel.android.ui.main.MainAct", next.getComponent().getClassName());
        // the password went out as SHA.md5
        assertEquals(FakeServer.md5("test1234"), server.sent("user/login").get(0).get("pwd"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        Login_Act act = open();
        login(act, "testuser", "wrong", true);
        // The message is the server's own text, shown as a toast once the request fails.
        Wait.until(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(LoginUtil.isLogin());
        assertFalse(act.isFinishing());
        // The button is back to its idle label, ready for another attempt.
        assertEquals("登录", ((TextView) act.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void emptyFieldsAndUncheckedAgreementSendNothing() {
        Login_Act act = open();
        login(act, "", "x", true);
        // These checks run before any request, so each toast is asserted at once, without waiting.
        assertEquals("请输入手机号/邮箱/用户名", ShadowToast.getTextOfLatestToast());
        login(act, "testuser", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(act, "testuser", "test1234", false);
        // Checked last: the fields are validated before the agreement box.
        assertEquals("请阅读并同意《用户协议》和《隐私保护政策》", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the server.
        assertTrue(server.sent("user/login").isEmpty());
    }

    /** A user with no phone bound is asked to bind one before going on. */
    @Test
    public void userWithoutPhoneMeetsTheBindDialog() {
        Login_Act act = open();
        login(act, "newuser", "pass5678", true);
        // newuser has no bound phone in the seed data, so the login stops at BindAccountDialog
        // instead of finishing.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof BindAccountDialog);
        assertFalse(act.isFinishing());
        // The stored flag stays false until a phone is bound.
        assertFalse(SharePrenceHelper.getBooleanData("is_bind_mobile"));
    }

    /** The login gate the other parts use: a logged-out user gets the prompt, whose confirm opens Login_Act. */
    @Test
    public void checkLoginPromptsALoggedOutUser() {
        Login_Act host = open();
        // The Login_Act serves only as a host activity for the prompt.
        LoginUtil.checkLogin(host, "请先登录");
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertEquals("请先登录", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        Taps.click(d.findViewById(R.id.tv_comfir));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Login_Act.class.getName(), next.getComponent().getClassName());
    }
}
