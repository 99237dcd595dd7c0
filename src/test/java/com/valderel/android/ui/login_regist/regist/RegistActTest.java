/*
 * Tests phone registration across two screens against the fake server. On Regist_Act the user
 * ticks the agreement, enters a phone, gets a code and submits it. On Regist_Comfire_Act, opened
 * with that phone, the user enters and repeats a password. registerWithCode does the first
 * screen's steps for two of the tests. A successful run ends logged in as the new phone's user,
 * with a position-choosing screen started and the user stored on the server. The other tests check
 * the server's messages for a wrong code and for a phone that is already registered.
 */
package com.valderel.android.ui.login_regist.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.valderel.android.ui.position_choose.PositionChooseAct;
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
public class RegistActTest {
    /**
     * The shared fake server, read to confirm the new user exists.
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
     * String.valueOf turns a missing toast into "null", so polling never throws.
     */
    private static void toast(String text) {
        Wait.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Regist_Act with the agreement ticked and a code sent to 13900000009, after the given code is submitted. */
    private static Regist_Act registerWithCode(String code) {
        // Returns right after the register tap, without waiting for its answer: callers wait for
        // either a started screen or a toast.
        Regist_Act act = TestApp.destroyedAfterTest(Robolectric.buildActivity(Regist_Act.class, new Intent(App.app, Regist_Act.class)).setup());
        ((CheckBox) act.findViewById(R.id.cb_user_konw)).setChecked(true);
        text(act, R.id.edit_account, "13900000009");
        Taps.click(act.findViewById(R.id.tv_getcode));
        // The code request answers asynchronously; the code is typed only after its toast.
        toast("验证码已发送");
        text(act, R.id.edit_code, code);
        Taps.click(act.findViewById(R.id.tv_register));
        return act;
    }

    /** The job: phone and code on Regist_Act, then the password on Regist_Comfire_Act: a new user, logged in. */
    @Test
    public void registerANewPhone() {
        Regist_Act act = registerWithCode("123456");
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        Wait.until(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Regist_Comfire_Act.class.getName(), next.getComponent().getClassName());

        Regist_Comfire_Act confirm = Robolectric.buildActivity(Regist_Comfire_Act.class, next).setup().get();
        // The confirmation screen arrives with the phone already filled in from the intent.
        assertEquals("13900000009", ((EditText) confirm.findViewById(R.id.edit_account)).getText().toString());
        text(confirm, R.id.edit_password, "abc123");
        text(confirm, R.id.edit_password_repeat, "abc124");
        ((CheckBox) confirm.findViewById(R.id.cb_user_konw)).setChecked(true);
        Taps.click(confirm.findViewById(R.id.tv_register));
        // abc123 against abc124 is refused on the device, so the toast is there at once, without a
        // wait.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        text(confirm, R.id.edit_password_repeat, "abc123");
        Taps.click(confirm.findViewById(R.id.tv_register));
        Wait.until(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // A successful registration moves on to PositionChooseAct.
        assertEquals(PositionChooseAct.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginUtil.isLogin());
        assertEquals("13900000009", App.app.getUserInfo().getMobile());
        // The server now holds a user looked up by the new phone.
        assertNotNull(server.findUser("13900000009"));
    }

    /** A code the server rejects keeps the user on Regist_Act with the server's message. */
    @Test
    public void aWrongCodeDoesNotOpenTheConfirmation() {
        Regist_Act act = registerWithCode("654321");
        toast("验证码错误");
        // No confirmation screen was started.
        assertNull(shadowOf(act).peekNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        Regist_Act act = Robolectric.buildActivity(Regist_Act.class, new Intent(App.app, Regist_Act.class)).setup().get();
        ((CheckBox) act.findViewById(R.id.cb_user_konw)).setChecked(true);
        // 13800000001 is already a seeded account, so the server refuses to send a code.
        text(act, R.id.edit_account, "13800000001");
        Taps.click(act.findViewById(R.id.tv_getcode));
        toast("该手机号已注册");
    }
}
