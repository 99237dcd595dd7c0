/*
 * Opens the comment editor for article 102 with a logged-in user and clicks the title bar's right
 * label twice. With no text, the click shows a toast and sends nothing. With text, it posts
 * news/commentArticle with the id as aid and stores the comment in the fake server's news data.
 * The screen then finishes with RESULT_OK. Click guards are reset before each test, between the
 * two clicks and after the test.
 */
package com.valderel.android.ui.edit_comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older comment editor for an article (extra "cid"): empty text is refused; a comment is kept and the screen closes with OK. */
@RunWith(RobolectricTestRunner.class)
public class EditComments_ActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
        Views.enableClicks();
    }

    @Test
    public void emptyIsRefusedThenTheCommentIsKept() {
        EditComments_Act a = Robolectric.buildActivity(EditComments_Act.class, new Intent(App.app, EditComments_Act.class).putExtra("cid", "102")).setup().get();
        a.findViewById(R.id.comm_right_lable).performClick();
        assertEquals("评论不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.sent("news/commentArticle").size());

        // Resets the click guard so the second click is not swallowed by the first.
        Views.enableClicks();
        ((EditText) a.findViewById(R.id.edit_comment)).setText("期待更多进展");
        a.findViewById(R.id.comm_right_lable).performClick();
        Wait.until(() -> server.sent("news/commentArticle").size() == 1);
        assertEquals("102", server.sent("news/commentArticle").get(0).get("aid"));
        assertTrue(server.data("news").getAsJsonObject().getAsJsonArray("comments").toString().contains("期待更多进展"));
        // idleFor advances the main looper one second per poll, so a delayed finish is also
        // reached.
        Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); return a.isFinishing(); });
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
