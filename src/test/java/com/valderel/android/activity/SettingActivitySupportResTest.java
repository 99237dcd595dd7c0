/*
 * Drives the settings screen as a user would and checks each effect it leaves behind: stored
 * preferences, started screens, toasts, the clipboard and the logged-in user. Each test builds a
 * fresh SettingActivity through Robolectric's full lifecycle, clicks views by id, and reads back
 * what the click did. Screens it opens are either checked only by the intent they were started
 * with, or built from that intent by follow(). The logout test depends on ordering: the intents
 * queued during setup are drained first, and the main looper is idled after every dialog button.
 */
package com.valderel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.Help;
import com.valderel.android.bean.User;
import com.valderel.android.pages.about.AboutActivity;
import com.valderel.android.pages.help.HelpActivity;
import com.valderel.android.pages.helpdetail.HelpDetailActivity;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.pages.userpolicy.UserPolicyActivity;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings (from the me tab): switches kept, about with its policy, help and a help article, logout after asking. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivitySupportResTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the state OldApp.fresh() sets up rather
        // than from what an earlier test left behind.
        OldApp.fresh();
    }

    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> kind) {
        // Takes the oldest intent the source activity started and not yet consumed. If nothing was
        // started it is null, and the next line fails with a NullPointerException instead of a
        // readable assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(kind.getName(), next.getComponent().getClassName());
        // The target is built from that same intent so its extras reach it, then taken through its
        // full setup.
        return Robolectric.buildActivity(kind, next).setup().get();
    }

    @Test
    public void theSwitchesShowAndKeepTheirSettings() {
        // Written before the activity is built, so the switch must pick it up while it is being
        // created.
        PreferenceUtils.i().setBoolean("pref_wifi", true);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) a.findViewById(R.id.wifi_pic_switch)).isChecked());
        // With nothing stored, the mobile-download switch starts off.
        assertFalse(((SwitchCompat) a.findViewById(R.id.mobile_download_switch)).isChecked());
        ((SwitchCompat) a.findViewById(R.id.mobile_download_switch)).setChecked(true);
        ((SwitchCompat) a.findViewById(R.id.wifi_pic_switch)).setChecked(false);
        // Flipping a switch writes its preference at once, with no save step. The keys do not
        // follow the view ids: mobile_download_switch maps to DOWNLOAD_IN_MOBILE.
        assertTrue(PreferenceUtils.i().getBoolean("DOWNLOAD_IN_MOBILE"));
        assertFalse(PreferenceUtils.i().getBoolean("pref_wifi"));
    }

    @Test
    public void aboutShowsTheVersionCopiesTheAccountAndOpensThePolicy() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_setting_about).performClick();
        AboutActivity about = follow(a, AboutActivity.class);
        // The version label is the app's display name followed by its version string.
        assertEquals("示例数据 4.9.0.0", ((TextView) about.findViewById(R.id.tv_version_about)).getText().toString());
        about.findViewById(R.id.tv_weibo).performClick();
        // Tapping the account copies its name and confirms it with a toast. The next lines read
        // the clipboard to check the copied text.
        assertEquals("微博名已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@示例数据网", clip.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.tv_policy).performClick();
        UserPolicyActivity policy = follow(about, UserPolicyActivity.class);
        // Only checks that the policy text is not empty, not what it says.
        assertTrue(((TextView) policy.findViewById(R.id.tv_user_protocol)).getText().length() > 0);
    }

    @Test
    public void helpLeadsToItsListAndAnArticleShowsItsText() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_setting_help).performClick();
        // The help list is checked only by the intent it was started with; it is never built.
        assertEquals(HelpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Help article = new Help();
        article.art_title = "如何找回密码";
        // The article is built by hand and points at the fake server's help detail endpoint, so
        // its text comes from the server's canned reply.
        article.url = FakeServer.shared().url() + "api/index.php/Home/Help/DbHelpDetail?id=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class).putExtra("help", article);
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().get();
        assertEquals("如何找回密码", detail.getSupportActionBar().getTitle().toString());
        android.webkit.WebView web = detail.findViewById(R.id.wv_help_detail);
        // The page body is fetched asynchronously and shown with loadDataWithBaseURL, so the test
        // polls until the WebView shadow records that call.
        Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("在登录页点击忘记密码"));
    }

    @Test
    public void logoutAsksThenForgetsTheUserAndOpensTheLogin() {
        OldApp.login("testuser", "test1234");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drains every intent queued while the logged-in screen was set up. After this,
        // getNextStartedActivity returns only what the logout starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the login's screens
        }
        a.findViewById(R.id.tv_setting_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and leaves the user logged in. The idle below
        // runs any work it posted, so the username check sees the final state.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("testuser", User.currentUser().username);
        a.findViewById(R.id.tv_setting_logout).performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is labelled 退出.
        assertEquals("退出", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the current user object remains but its access token is cleared.
        assertNull(User.currentUser().access_token);
        // Logging out starts the login screen and finishes the settings screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
