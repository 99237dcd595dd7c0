/*
 * Drives the three password-reset steps by calling the activity's step methods directly rather
 * than through their views. The view pager gains a page after each server-confirmed step. The code
 * sent to the mobile is read from the fake server's stored codes. Only once the code is right and
 * both passwords match does the screen finish with the password changed on the server and the code
 * removed.
 */
package com.valderel.android.pages.findpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Finding a password (from the login): the account, a code to its mobile, the new password with that code. */
@RunWith(RobolectricTestRunner.class)
public class FindPassActivitySupportResTest {

    @Before
    public void setUp() {
        // No login here, since the reset flow starts from a signed-out state.
        OldApp.fresh();
    }

    /**
     * The pager's page count doubles as the step reached: 2 after the account step, 3 after the
     * code is sent.
     */
    private static int pages(FindPassActivity a) {
        return ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount();
    }

    /**
     * The codes object is keyed by mobile number and holds the code the fake server last issued.
     */
    private static JsonObject codes() {
        return FakeServer.shared().data("oldest").getAsJsonObject().getAsJsonObject("codes");
    }

    @Test
    public void resetsThePasswordWithTheCodeSentToTheMobile() {
        FindPassActivity a = Robolectric.buildActivity(FindPassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindPassActivity.class).putExtra("name", "testuser")).setup().get();
        a.onStepOneNext("testuser");
        Wait.until(() -> pages(a) == 2);

        a.onStepTwoSendPhoneCode("13800000001");
        Wait.until(() -> pages(a) == 3);
        String code = codes().get("13800000001").getAsString();

        // A wrong code is rejected by the server, so the toast is awaited.
        a.onStepThreeNext("000000", "newpass1", "newpass1");
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A password mismatch is checked without a wait, which shows that the screen checks it
        // before any request.
        a.onStepThreeNext(code, "newpass1", "newpass2");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        a.onStepThreeNext(code, "newpass1", "newpass1");
        Wait.until(a::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", FakeServer.shared().findUser("testuser").get("password").getAsString());
        // A code that has been used is removed from the server's store.
        assertTrue(!codes().has("13800000001"));
    }
}
