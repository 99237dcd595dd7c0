/*
 * Checks that a reply code of 10031 on the help-list request makes the help screen start the
 * captcha activity, and that the page's unlock call finishes it. The code override is set on the
 * shared fake server. tearDown therefore restores 200, so later tests in the same JVM do not get
 * the captcha answer.
 */
package com.valderel.android.ui.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The captcha page: opened when the server's crawler check answers 10031, closed by the page's unlock. */
@RunWith(RobolectricTestRunner.class)
public class FireWallCodeActTest {

    @After
    public void tearDown() {
        // Without this reset, every later help-list request would still answer 10031 and open the
        // captcha page.
        FakeServer.shared().answerCode("member/getHelplist", 200);
    }

    @Test
    public void crawlerCheckOpensTheCaptchaPageWhichUnlocks() {
        TestLogin.server();
        Views.enableClicks();
        TestLogin.as("testuser", "test1234");
        // The override is set after login, so the help screen's first request is the one that gets
        // 10031.
        FakeServer.shared().answerCode("member/getHelplist", 10031);
        HelpeAct help = Robolectric.buildActivity(HelpeAct.class).setup().get();
        // peek leaves the intent queued, so the get below can still take it.
        Wait.until(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent captcha = shadowOf(help).getNextStartedActivity();
        assertEquals(FireWallCodeAct.class.getName(), captcha.getComponent().getClassName());

        FireWallCodeAct a = Robolectric.buildActivity(FireWallCodeAct.class, captcha).setup().get();
        WebView web = a.findViewById(R.id.rich_web);
        // The loaded address carries the logged-in user's uid 10001 and name as query parameters.
        assertEquals("https://vcode.example/vcodePage/mobile?uid=10001&username=testuser", shadowOf(web).getLastLoadedUrl());
        // Calling unlock with 1 finishes the activity.
        a.unlock("1");
        assertTrue(a.isFinishing());
    }
}
