/*
 * Signs in through the login screen's fields and enter button. A correct password must start the
 * home screen and save the user with the server's uid and no VIP status. A wrong one must show the
 * server's message in the tip view. Each test starts from a reset state with no one signed in.
 */
package com.valderel.android.pages.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.User;
import com.valderel.android.pages.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login of the oldest app (APIService.onLogin): the user is kept, home opens; a wrong password shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    /**
     * Types both fields and clicks enter, then returns at once without waiting, because the
     * request is asynchronous and each caller waits for its own outcome.
     */
    private static LoginActivity login(String name, String pass) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_user_login)).setText(name);
        ((EditText) a.findViewById(R.id.et_pass_login)).setText(pass);
        a.findViewById(R.id.tv_enter_login).performClick();
        return a;
    }

    @Test
    public void aUserLogsInAndHomeOpensWithTheUserKeptAsNoMember() {
        LoginActivity a = login("testuser", "test1234");
        // peek leaves the intent queued, so the get that follows returns that same intent.
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        User u = User.currentUser();
        assertEquals("testuser", u.username);
        // The uid and VIP flag come from the server's login reply, not from the typed fields.
        assertEquals("10001", u.uid);
        assertFalse(u.isVip());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity a = login("testuser", "nope");
        TextView tip = a.findViewById(R.id.tv_tip_login);
        // contentEquals compares with the CharSequence from getText without converting it to a
        // String first.
        Wait.until(() -> "用户名或密码错误".contentEquals(tip.getText()));
    }
}
