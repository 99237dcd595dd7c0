/*
 * Exercises the androidx account-safety screens against the shared FakeServer, which is reset
 * before each test and then logged into. open() sets an activity up and registers it with TestApp
 * to be destroyed after the test. Input goes into EditTexts by id and buttons are pressed with
 * Taps.click. Server calls complete asynchronously, so each step waits for a toast, a started
 * activity or finish(). The results are then checked both on the screen and in the user records
 * the server holds. The tests cover binding a phone and an e-mail, code verification before a
 * password change, e-mail masking and the three-step account deletion.
 */
package com.valderel.android.ui.accountsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.TestApp;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.ui.accountsafe.bind_phone.BindPhone_Act;
import com.valderel.android.ui.accountsafe.logout.LogoutAct;
import com.valderel.android.ui.accountsafe.logout.LogoutSuccessAct;
import com.valderel.android.ui.accountsafe.logout.LogoutVerificationAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The androidx screens of the account safety (AccountSafeAct's and the user centre's targets), logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActsTest {
    /**
     * The same shared instance the app talks to, kept so the tests can read back the user records
     * it stores.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        // The shared server keeps changes such as a bound phone or a deletion reason, so without a
        // reset earlier tests would change the users later tests log in as.
        server.reset();
        // Clicks are enabled before any screen is opened, so the Taps.click calls below reach the
        // listeners.
        Views.enableClicks();
    }

    private static <T extends Activity> T open(Class<T> c) {
        // Registering the controller with TestApp lets these screens be torn down after the test
        // instead of staying alive into the next one.
        return TestApp.destroyedAfterTest(Robolectric.buildActivity(c, new Intent(App.app, c)).setup());
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into "null", so the condition stays false instead
        // of failing before the first toast appears.
        Wait.until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The job BindPhone_Act: a user with no phone binds one with the code sent to it. */
    @Test
    public void bindPhone() {
        TestLogin.as("newuser", "pass5678");
        BindPhone_Act act = open(BindPhone_Act.class);
        text(act, R.id.edit_account, "13700000007");
        Taps.click(act.findViewById(R.id.tv_getcode));
        // The code-sent toast is waited for before the code is entered, so the commit below
        // follows a completed send-code request.
        toast("验证码已发送");
        text(act, R.id.edit_code, "123456");
        Taps.click(act.findViewById(R.id.tv_commit));
        Wait.until(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The screen returns the number masked as its first three and last four digits around four
        // stars: 13700000007 gives 137****0007. The server stores the full number.
        assertEquals("137****0007", shadowOf(act).getResultIntent().getStringExtra("phone"));
        assertEquals("13700000007", server.findUser("newuser").get("mobile").getAsString());
    }

    /** The job BindEmail_Act: the e-mail is bound with its code. */
    @Test
    public void bindEmail() {
        TestLogin.as("testuser", "test1234");
        BindEmail_Act act = open(BindEmail_Act.class);
        text(act, R.id.edit_account, "other@example.com");
        Taps.click(act.findViewById(R.id.tv_getcode));
        toast("验证码已发送");
        text(act, R.id.edit_code, "123456");
        Taps.click(act.findViewById(R.id.tv_commit));
        Wait.until(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The server keeps the new address on testuser's record, which is how the binding is
        // confirmed beyond the finished screen.
        assertEquals("other@example.com", server.findUser("testuser").get("email").getAsString());
    }

    /** The job VerificationAct: the phone's code opens the password change with the server's sign. */
    @Test
    public void verificationLeadsToThePasswordChange() {
        TestLogin.as("testuser", "test1234");
        VerificationAct act = open(VerificationAct.class);
        // By default the screen verifies through testuser's phone, which it shows in full.
        assertEquals("使用手机 13800000001验证", ((TextView) act.findViewById(R.id.tv_way)).getText().toString());
        Taps.click(act.findViewById(R.id.get_code));
        toast("验证码已发送");
        text(act, R.id.edit_code, "123456");
        Taps.click(act.findViewById(R.id.sure));
        Wait.until(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Modification_Act.class.getName(), next.getComponent().getClassName());
        // Only a non-empty sign is required; its value comes from the server and is passed on to
        // Modification_Act as "update_pwd_sign".
        assertTrue(next.getStringExtra("update_pwd_sign").length() > 0);
    }

    /** The e-mail choice of VerificationAct masks the local part only, though its letters recur in the domain. */
    @Test
    public void verificationMasksOnlyTheLocalPartOfTheEmail() {
        // The e-mail is changed on the server's record before logging in, so the login returns
        // this address.
        server.findUser("testuser").addProperty("email", "mike@mike.com");
        TestLogin.as("testuser", "test1234");
        VerificationAct act = open(VerificationAct.class);
        Taps.click(act.findViewById(R.id.choose_way));
        TextView email = ShadowDialog.getLatestDialog().findViewById(R.id.email);
        assertEquals("使用邮箱 mik****@mike.com验证", email.getText().toString());
    }

    /** The jobs LogoutAct, LogoutVerificationAct, LogoutSuccessAct: the notice, the code and reason, then done. */
    @Test
    public void deleteTheAccount() {
        TestLogin.as("testuser", "test1234");
        LogoutAct notice = open(LogoutAct.class);
        Taps.click(notice.findViewById(R.id.tv_logout));
        // Before the agreement is ticked, the logout tap is refused with a toast and nothing is
        // started. No wait is needed because this check makes no server call.
        assertEquals("请阅读并同意账号注销须知", ShadowToast.getTextOfLatestToast());
        Taps.click(notice.findViewById(R.id.tv_agreement));
        Taps.click(notice.findViewById(R.id.tv_logout));
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(LogoutVerificationAct.class.getName(), next.getComponent().getClassName());

        // The verification screen is built from the intent the notice started, so it gets whatever
        // extras the notice passed.
        LogoutVerificationAct verify = TestApp.destroyedAfterTest(Robolectric.buildActivity(LogoutVerificationAct.class, next).setup());
        // Here the phone number appears unmasked, unlike on the binding screens.
        assertEquals("13800000001", ((TextView) verify.findViewById(R.id.phone_num)).getText().toString());
        Taps.click(verify.findViewById(R.id.tv_get_code));
        toast("验证码已发送");
        text(verify, R.id.edit_code, "123456");
        text(verify, R.id.reason, "不再使用");
        Taps.click(verify.findViewById(R.id.tv_submit));
        Wait.until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        next = shadowOf(verify).getNextStartedActivity();
        assertEquals(LogoutSuccessAct.class.getName(), next.getComponent().getClassName());
        // The reason typed on the verification screen reaches the server as the user's
        // "logout_reason".
        assertEquals("不再使用", server.findUser("testuser").get("logout_reason").getAsString());

        LogoutSuccessAct done = Robolectric.buildActivity(LogoutSuccessAct.class, next).setup().get();
        Taps.click(done.findViewById(R.id.tv_sure));
        // The main screen is compared by its class name as a string.
        assertEquals("com.valderel.android.ui.main.MainAct", shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
