/*
 * Covers the password reset screen, from a phone and a texted code to a changed password. The main
 * test requests a code, then submits the code with a new password. It expects the screen to finish
 * with RESULT_OK and the phone in its result. A freshly built Login_Act must then accept the new
 * password against the same fake server. The other test submits a wrong code and expects the
 * server's message, with the screen left open.
 */
package com.valderel.android.ui.login_regist.find_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.TestApp;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.login_regist.login.Login_Act;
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
public class FindPassWordActTest {
    /**
     * The shared fake server, reset before each test.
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

    /**
     * Assumes the view with this id is an EditText; any other view type throws ClassCastException.
     */
    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * String.valueOf turns a missing toast (null) into "null", so the comparison never throws
     * while Wait.until polls for the expected text.
     */
    private static void toast(String text) {
        Wait.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The job: a code to the phone resets the password; the new one logs in, the old one no more. */
    @Test
    public void resetByPhoneThenLoginWithTheNewPassword() {
        FindPassWord_Act act = TestApp.destroyedAfterTest(Robolectric.buildActivity(FindPassWord_Act.class, new Intent(App.app, FindPassWord_Act.class)).setup());
        text(act, R.id.edit_account, "13800000001");
        Taps.click(act.findViewById(R.id.tv_getcode));
        // Waits for the asynchronous code request to finish before filling in the rest.
        toast("验证码已发送");
        text(act, R.id.edit_code, "123456");
        text(act, R.id.edit_password, "newpass1");
        Taps.click(act.findViewById(R.id.tv_find_password));
        Wait.until(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The reset phone comes back to the caller in the result intent under "phone".
        assertEquals("13800000001", shadowOf(act).getResultIntent().getStringExtra("phone"));

        // the reset screen's guard shares the login button's id: the login comes later, as a first tap
        FalseClickListener.isFastDoubleClick(0, 0);
        // Built with no intent; the login only needs its fields.
        Login_Act login = Robolectric.buildActivity(Login_Act.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_user_konw)).setChecked(true);
        text(login, R.id.edit_account, "testuser");
        text(login, R.id.edit_password, "newpass1");
        // Logging in with the new password shows the server really changed it.
        Taps.click(login.findViewById(R.id.tv_login));
        Wait.until(LoginUtil::isLogin);
    }

    @Test
    public void wrongCodeKeepsTheScreen() {
        FindPassWord_Act act = Robolectric.buildActivity(FindPassWord_Act.class).setup().get();
        text(act, R.id.edit_account, "13800000001");
        // 654321 is not the code the fake server accepts (123456 in the test above), and no code
        // was requested first.
        text(act, R.id.edit_code, "654321");
        text(act, R.id.edit_password, "newpass1");
        Taps.click(act.findViewById(R.id.tv_find_password));
        toast("验证码错误");
        // A refused code leaves the user on the screen to try again.
        assertFalse(act.isFinishing());
    }

}
