/*
 * Covers the feedback screens for a logged-in user against the shared fake server: the list
 * starting a thread, posting a message, rejecting a blank one, and the consult page. Thread state
 * lives on the server in the feedback array of its mine data. Helper thread501 reads that array to
 * see what a send changed. An activity started by a tap is captured from the shadow and then built
 * with the captured intent, which is how one screen hands off to the next.
 */
package com.valderel.android.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Online consult: the thread list, a thread, sending a message, the consult page from assets. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActTest {

    @Before
    public void setUp() {
        // The fake server is set up first, then clicks are enabled, then the login happens; the
        // list row and the thread title use the logged-in name.
        TestLogin.server();
        Views.enableClicks();
        TestLogin.as("testuser", "test1234");
    }

    /**
     * Reads the first entry of the server's feedback array again on each call, so the wait below
     * sees chat messages added after the send.
     */
    private static JsonObject thread501() {
        return FakeServer.shared().data("mine").getAsJsonObject().getAsJsonArray("feedback").get(0).getAsJsonObject();
    }

    @Test
    public void threadListOpensTheThreadWithItsMessages() {
        FeedBackListAct list = Robolectric.buildActivity(FeedBackListAct.class).setup().get();
        Wait.until(() -> Views.find(list.getWindow().getDecorView(), "testuser") != null);
        Views.tapRow(list.getWindow().getDecorView(), "testuser");
        // The tap starts the thread activity, and its captured intent is reused to build that
        // activity.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedBackAct.class.getName(), open.getComponent().getClassName());
        // The thread id 501 travels as the fb_id extra.
        assertEquals("501", open.getStringExtra("fb_id"));

        FeedBackAct thread = Robolectric.buildActivity(FeedBackAct.class, open).setup().get();
        assertEquals("testuser", ((TextView) thread.findViewById(R.id.comm_title)).getText().toString());
        // The wait is on a reply in the thread's chat, which appears only after the activity has
        // loaded its messages.
        Wait.until(() -> Views.find(thread.getWindow().getDecorView(), "您好，已为您反馈给数据团队") != null);
        assertNotNull(Views.find(thread.getWindow().getDecorView(), "数据库检索结果不全"));
    }

    @Test
    public void sentMessageJoinsTheUsersThread() {
        // Built with no extras, the screen posts into the user's own thread, which the test
        // expects to be thread 501.
        FeedBackAct a = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_comment)).setText("请增加器械数据");
        a.findViewById(R.id.tv_commit_comment).performClick();
        // A size of 3 means two earlier messages plus the one just sent; index 2 is the newest.
        Wait.until(() -> thread501().getAsJsonArray("chat").size() == 3);
        assertEquals("请增加器械数据", thread501().getAsJsonArray("chat").get(2).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void emptyMessageIsNotSent() {
        // Text made only of spaces counts as empty.
        FeedBackAct a = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_comment)).setText("   ");
        a.findViewById(R.id.tv_commit_comment).performClick();
        // The blank message is refused with a toast before any request is made, so
        // member/sendFeedback is never recorded.
        assertEquals("反馈消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FakeServer.shared().sent("member/sendFeedback").size());
    }

    @Test
    public void consultPageLoadsFromTheAssets() {
        // start only launches an intent on the given context; that intent is taken from the
        // application's shadow to build the activity.
        AffimAct.start(RuntimeEnvironment.getApplication());
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AffimAct a = Robolectric.buildActivity(AffimAct.class, i).setup().get();
        WebView web = Views.webView(a.getWindow().getDecorView());
        // The consult page is loaded from the app's bundled assets, not from the network.
        assertEquals("file:///android_asset/affim.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(((TextView) a.findViewById(R.id.comm_title)).getText().toString().contains("在线咨询"));
    }
}
