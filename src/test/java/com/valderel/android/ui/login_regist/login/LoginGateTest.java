/*
 * Checks two forms of the login gate. One is LoginUtil run as an activity through
 * loginWithCallback, which answers its caller with a result code and a callback. The other is the
 * gate VipMembersAct shows on opening. Tests build a plain host activity, read the intent it
 * started, and build LoginUtil from that intent. They tap the dialog's confirm or cancel, then
 * feed Login_Act results back with receiveResult. setUp and tearDown both clear the logged-in
 * user, so no test starts or ends logged in.
 */
package com.valderel.android.ui.login_regist.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The login gate's other forms: LoginUtil as a screen (loginWithCallback) and checkLoginWithBlock (VipMembersAct's). */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @Before
    public void setUp() {
        TestLogin.server();
        App.app.setUserInfo(null);
    }

    @After
    public void tearDown() {
        // Also cleared afterwards, since loginScreenGateClosesOnceLoggedIn logs testuser in on the
        // shared App.app.
        App.app.setUserInfo(null);
    }

    @Test
    public void loginScreenGateClosesOnceLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null callback: only the started intent and request code are checked here.
        LoginUtil.loginWithCallback(host, null);
        ShadowActivity.IntentForResult gate = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginUtil.class.getName(), gate.intent.getComponent().getClassName());
        assertEquals(LoginUtil.CODE_LOGIN, gate.requestCode);

        // Building LoginUtil from the gate intent shows its prompt dialog on creation.
        LoginUtil screen = Robolectric.buildActivity(LoginUtil.class, gate.intent).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        Taps.click(d.findViewById(R.id.tv_comfir));
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Login_Act.class.getName(), login.getComponent().getClassName());
        // A cancelled login leaves the gate open; only RESULT_OK finishes it.
        shadowOf(screen).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());

        // a logged-in user is not sent there
        TestLogin.as("testuser", "test1234");
        LoginUtil.loginWithCallback(host, null);
        // Nothing is started once a user is logged in.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    /** Opens LoginUtil as loginWithCallback does, with a callback that keeps what it is told in told[0]. */
    private static LoginUtil gate(Boolean[] told) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array because a lambda can only capture effectively final locals; the
        // callback writes its answer into it.
        LoginUtil.loginWithCallback(host, state -> told[0] = state);
        return Robolectric.buildActivity(LoginUtil.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void loginScreenGateTellsTheCallerAndAnswersOkOnceLoggedIn() {
        // null means the callback has not been called yet.
        final Boolean[] told = {null};
        LoginUtil screen = gate(told);
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir));
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
        // After a successful login the callback receives TRUE, and the gate returns RESULT_OK to
        // its caller.
        assertEquals(Boolean.TRUE, told[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void loginScreenGateClosesAndTellsTheCallerWhenDeclined() {
        final Boolean[] told = {null};
        LoginUtil screen = gate(told);
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(screen.isFinishing());
        // Declining finishes the gate with FALSE to the callback and RESULT_CANCELED to the
        // caller.
        assertEquals(Boolean.FALSE, told[0]);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void declinedLoginClosesThePlans() {
        // With no user logged in, VipMembersAct shows the login prompt as soon as it is created.
        VipMembersAct a = Robolectric.buildActivity(VipMembersAct.class, new Intent()).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        Taps.click(d.findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Declining stops the plans screen before it asks the server for payment info.
        assertTrue(com.valderel.server.FakeServer.shared().sent("order/payInfo").isEmpty());
    }
}
