/*
 * Exercises the screen that binds a third-party openid to an existing phone account. It also
 * covers ShortMessageAct's display of the phone it is given. The bind test starts
 * BindThirdLogin_Act with a type and an openid, enters a phone, asks for a code, and submits it.
 * It then checks that the user is logged in as the phone's account, that the main screen was
 * started, and that the fake server stored the openid on that account under the type key.
 */
package com.valderel.android.ui.login_regist.bindthirdlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.TestApp;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.login_regist.regist.ShortMessageAct;
import com.valderel.android.util.FalseClickListener;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindThirdLoginActTest {
    /**
     * Kept from setUp so tests can look up the stored user after the bind.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        server.reset();
        // the login buttons ignore a second tap within 2 s, across screens: each test starts as a first tap
        FalseClickListener.isFastDoubleClick(0, 0);
        // Clears any user left logged in, so a login seen afterwards comes from the bind itself.
        App.app.setUserInfo(null);
    }

    /** The job: an unbound WeChat openid (Login_Act's answer 11023) is bound to the account of a phone, which logs in. */
    @Test
    public void bindTheOpenidToAPhonesAccount() {
        // The "type" extra "1" is the key under which the server stores the openid, as the last
        // assertion reads it.
        Intent intent = new Intent(App.app, BindThirdLogin_Act.class).putExtra("type", "1").putExtra("openid", "wx-new");
        BindThirdLogin_Act act = TestApp.destroyedAfterTest(Robolectric.buildActivity(BindThirdLogin_Act.class, intent).setup());
        assertEquals("绑定账号信息", ((TextView) act.findViewById(R.id.comm_title)).getText().toString());
        ((EditText) act.findViewById(R.id.edit_phone)).setText("13800000001");
        Taps.click(act.findViewById(R.id.tv_getcode));
        // The code request answers asynchronously; the code is typed only after its toast.
        Wait.until(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) act.findViewById(R.id.edit_code)).setText("123456");
        Taps.click(act.findViewById(R.id.tv_commit));
        // The screen finishes once the bind and login succeed.
        Wait.until(act::isFinishing);
        assertTrue(LoginUtil.isLogin());
        // 10001 is the seeded account for 13800000001, so the openid was attached to an existing
        // user, not a new one.
        assertEquals("10001", App.app.getUserInfo().getUid());
        assertEquals("com.valderel.android.ui.main.MainAct", shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wx-new", server.findUser("10001").getAsJsonObject("openids").get("1").getAsString());
    }

    /** ShortMessageAct: the number to text from, as its caller passes it. */
    @Test
    public void shortMessageShowsThePhone() {
        Intent intent = new Intent(App.app, ShortMessageAct.class).putExtra("phone", "13800000001");
        ShortMessageAct act = Robolectric.buildActivity(ShortMessageAct.class, intent).setup().get();
        assertTrue(((TextView) act.findViewById(R.id.tv_description)).getText().toString().contains("13800000001"));
        Taps.click(act.findViewById(R.id.tv_send_message));
        // ACTION_SENDTO is the intent Android uses to open a messaging app for a recipient.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(act).getNextStartedActivity().getAction());
    }
}
