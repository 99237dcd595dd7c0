/*
 * Tests SMS-code login on NoteLogin_Act against the fake server. setUp resets the server, the
 * double-tap guard and the user, then builds a fresh screen with the agreement already ticked.
 * Each test types a phone and taps for a code, waiting for the toast, because the request answers
 * asynchronously. It then submits a code and checks the login, the user's mobile and the started
 * main screen. Failing cases check the server's messages for a wrong code and an unknown phone.
 */
package com.valderel.android.ui.login_regist.note_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.TestApp;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteLoginActTest {
    private FakeServer server;
    /**
     * Rebuilt in setUp, so every test begins on a new screen.
     */
    private NoteLogin_Act act;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        server.reset();
        // the login buttons ignore a second tap within 2 s, across screens: each test starts as a first tap
        FalseClickListener.isFastDoubleClick(0, 0);
        SharePrenceHelper.setInfo("privacy_is_shows", true);
        App.app.setUserInfo(null);
        // Login_Act's "短信登录" starts it so
        act = TestApp.destroyedAfterTest(Robolectric.buildActivity(NoteLogin_Act.class, new Intent(App.app, NoteLogin_Act.class)).setup());
        ((CheckBox) act.findViewById(R.id.cb_user_konw)).setChecked(true);
    }

    /**
     * String.valueOf keeps a missing toast (null) from throwing while Wait.until polls.
     */
    private void toast(String text) {
        Wait.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The job: the code is sent to the phone, and the phone and code log the user in. */
    @Test
    public void smsCodeLogsTheUserIn() {
        ((EditText) act.findViewById(R.id.edit_account)).setText("13800000001");
        Taps.click(act.findViewById(R.id.tv_getcode));
        toast("验证码已发送");
        // The first recorded code request carries type "2".
        assertEquals("2", server.sent("user/postmobilecode").get(0).get("type"));
        ((EditText) act.findViewById(R.id.edit_code)).setText("123456");
        Taps.click(act.findViewById(R.id.tv_login));
        Wait.until(() -> act.isFinishing());
        assertTrue(LoginUtil.isLogin());
        // The logged-in user is the account owning the phone.
        assertEquals("13800000001", App.app.getUserInfo().getMobile());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.valderel.android.ui.main.MainAct", next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() {
        ((EditText) act.findViewById(R.id.edit_account)).setText("13800000001");
        Taps.click(act.findViewById(R.id.tv_getcode));
        toast("验证码已发送");
        ((EditText) act.findViewById(R.id.edit_code)).setText("000000");
        Taps.click(act.findViewById(R.id.tv_login));
        // The server refuses 000000, and the user stays logged out.
        toast("验证码错误");
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        ((EditText) act.findViewById(R.id.edit_account)).setText("13900000000");
        Taps.click(act.findViewById(R.id.tv_getcode));
        // 13900000000 is not a seeded account, so the server refuses to send a code.
        toast("账号不存在");
    }
}
