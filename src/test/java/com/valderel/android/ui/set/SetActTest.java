/*
 * Exercises the settings screen SetAct and the screens it opens: AboutUs_Act, TextSizeSet and
 * PrivacySetActivity. setUp prepares the test backend and clicks before each test. Tests that need
 * a signed-in user call TestLogin.as themselves, and the others run as a guest. The text helper
 * reads labels, FakeServer's request record shows server effects such as user/logout, and dialog
 * flows take the newest dialog from ShadowDialog and press its tv_comfir view.
 */
package com.valderel.android.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.guide.GuideActivity;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.FontResizeView;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out, clear the cache, about us, font size. */
@RunWith(RobolectricTestRunner.class)
public class SetActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    /**
     * This throws a ClassCastException if the view is not a TextView and a NullPointerException if
     * the id is not in the layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInUserLogsOutAndTheServerForgetsTheToken() {
        TestLogin.as("testuser", "test1234");
        // The token is read before logout, which clears the login state. The server must later
        // receive this same token.
        String token = App.app.getUserInfo().getAccesstoken();
        SetAct set = Robolectric.buildActivity(SetAct.class).setup().get();
        assertEquals("设置", text(set, R.id.comm_title));
        assertEquals("退出登录", text(set, R.id.tv_quit));
        assertTrue(text(set, R.id.tv_version).startsWith("当前版本："));

        // Login state is already cleared and the screen finishing right after the click. The
        // logout request may arrive later, so its count is polled with Wait.until.
        set.findViewById(R.id.tv_quit).performClick();
        assertFalse(LoginUtil.isLogin());
        assertTrue(set.isFinishing());
        Wait.until(() -> FakeServer.shared().sent("user/logout").size() == 1);
        // Each recorded request is read by parameter name. Its accesstoken must equal the token
        // captured before the click.
        assertEquals(token, FakeServer.shared().sent("user/logout").get(0).get("accesstoken"));
    }

    @Test
    public void guestSeesLoginWhichOpensTheLoginScreen() {
        SetAct set = Robolectric.buildActivity(SetAct.class).setup().get();
        // With no TestLogin.as call, the quit view shows the login label and opens Login_Act.
        assertEquals("登录", text(set, R.id.tv_quit));
        set.findViewById(R.id.tv_quit).performClick();
        assertEquals(Login_Act.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheAsksFirstThenClears() {
        SetAct set = Robolectric.buildActivity(SetAct.class).setup().get();
        set.findViewById(R.id.tv_clear).performClick();
        // getLatestDialog returns the confirmation shown by the clear click. Clearing happens only
        // after tv_comfir is pressed in that dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_comfir).performClick();
        assertFalse(ask.isShowing());
        // The check only requires that the cache label still has text after clearing, not any
        // particular size.
        assertTrue(text(set, R.id.tv_clear).length() > 0);
    }

    @Test
    public void aboutUsShowsTheVersion() {
        SetAct set = Robolectric.buildActivity(SetAct.class).setup().get();
        set.findViewById(R.id.tv_about_us).performClick();
        Intent about = shadowOf(set).getNextStartedActivity();
        AboutUs_Act a = Robolectric.buildActivity(AboutUs_Act.class, about).setup().get();
        assertEquals("关于我们", text(a, R.id.comm_title));
        assertTrue(text(a, R.id.tv_version_about).startsWith("当前版本："));
    }

    @Test
    public void newFontSizeIsSavedAndTheAppRestarts() {
        // Storing "scale" as 1 gives the slider a known start. One DPAD_RIGHT step then changes
        // the value, which is what makes confirming ask for a restart.
        SharePrenceHelper.setInfo("scale", 1);
        TextSizeSet t = Robolectric.buildActivity(TextSizeSet.class).setup().get();
        FontResizeView slider = t.findViewById(R.id.font_resize_view);
        // The key event moves the slider through onKeyDown, and getProgress then gives the value
        // that must be saved.
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int chosen = slider.getProgress();
        t.findViewById(R.id.tv_comfir).performClick();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        // Confirming the restart dialog stores the chosen progress under "scale" and starts
        // GuideActivity.
        restart.findViewById(R.id.tv_comfir).performClick();
        assertEquals(chosen, SharePrenceHelper.getIntData("scale"));
        assertEquals(GuideActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unchangedFontSizeClosesWithoutAsking() {
        TextSizeSet t = Robolectric.buildActivity(TextSizeSet.class).setup().get();
        t.findViewById(R.id.tv_comfir).performClick();
        assertTrue(t.isFinishing());
    }

    @Test
    public void privacySettingsShowWhichPermissionsAreOnAndOpenTheSystemSettings() {
        // Only the camera is granted. The camera row therefore reads as enabled and the microphone
        // row offers the settings link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SetAct set = Robolectric.buildActivity(SetAct.class).setup().get();
        set.findViewById(R.id.tv_privacy).performClick();
        // PrivacySetActivity is generic, and buildActivity receives the raw class, so the result
        // is cast to PrivacySetActivity<?>.
        PrivacySetActivity<?> p = (PrivacySetActivity<?>) Robolectric.buildActivity(PrivacySetActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        assertEquals("已开启", text(p, R.id.tv_camera));
        assertEquals("去设置", text(p, R.id.tv_microphone));
        Views.enableClicks();
        p.findViewById(R.id.rl_microphone).performClick();
        // The microphone row must open the app's system details page,
        // ACTION_APPLICATION_DETAILS_SETTINGS.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(p).getNextStartedActivity().getAction());
    }
}
