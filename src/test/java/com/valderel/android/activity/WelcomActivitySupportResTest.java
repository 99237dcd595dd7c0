/*
 * Checks where the welcome screen sends the user: which permission it asks for, whether the guide
 * runs on first launch, and whether the stored token leads to home or login. Tests grant
 * permissions through the application shadow before building the activity. open() then collects
 * every activity it started. The return-from-dialog test replays the system's order by hand:
 * pause, grant, result callback, resume, then idle the main looper.
 */
package com.valderel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valderel.android.OldApp;
import com.valderel.android.pages.home.HomeActivity;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The push entry of the oldest app: permissions one at a time, then the guide, home or login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    /**
     * Builds a fresh welcome screen and returns the class names of all activities it started,
     * separated by spaces, or "" if it started none. Reading the queue until null also empties it.
     */
    private static String open() {
        WelcomActivity a = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        StringBuilder started = new StringBuilder();
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            started.append(started.length() == 0 ? "" : " ").append(i.getComponent().getClassName());
        }
        return started.toString();
    }

    /**
     * Grants all three permissions the screen needs, so no request is made and it goes straight to
     * routing.
     */
    private static void grant() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void asksThePermissionsOneAtATime() {
        WelcomActivity a = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // With nothing granted, the single request holds only one permission,
        // READ_EXTERNAL_STORAGE, rather than all three together.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(1, asked.length);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
    }

    @Test
    public void firstRunOpensTheGuideThenLoginWithoutATokenAndHomeWithOne() {
        grant();
        // The first run opens the guide only and stores TheFirstRun under FirstRun. Because of
        // that flag, the next open skips the guide and, with no token, lands on login.
        assertEquals(GuideActivity.class.getName(), open());
        assertEquals("TheFirstRun", PreferenceUtils.i().getString("FirstRun"));
        assertEquals(LoginActivity.class.getName(), open());
        // a token without its uid is no login: the user is logged out
        PreferenceUtils.i().setString("user.access_token", "abc");
        assertEquals(LoginActivity.class.getName(), open());
        // Routing to login in this case also removes the stored token, so it reads back as null.
        assertEquals(null, PreferenceUtils.i().getString("user.access_token"));
        PreferenceUtils.i().setString("user.access_token", "abc");
        PreferenceUtils.i().setString("user.uid", "10001");
        // A token together with a uid counts as logged in and opens home.
        assertEquals(HomeActivity.class.getName(), open());
    }

    @Test
    public void aReturningUserAskedForAPermissionGoesOnToLogin() {
        PreferenceUtils.i().setString("FirstRun", "TheFirstRun");
        // Leaves READ_EXTERNAL_STORAGE ungranted, so the returning user is still asked for it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WelcomActivity> controller = Robolectric.buildActivity(WelcomActivity.class).setup();
        WelcomActivity a = controller.get();
        // the system's permission dialog covers the screen, the user allows, the screen comes back
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        controller.pause();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The callback is given the request code 3 and a granted result. The pause before it and
        // the resume after it mirror the dialog covering the screen and then going away.
        a.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        // Runs work posted by the resume or the callback before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        // A missing intent turns into null here, so the assertion reports it instead of throwing a
        // NullPointerException.
        assertEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
