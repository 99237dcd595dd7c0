/*
 * Opens an article's comment list, taps a first-level comment and follows the started
 * CommentsDetailAct. It checks that replies show only on the detail screen and that the detail
 * asks for the child comments of that comment's id.
 */
package com.valderel.android.ui.new_core.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.new_core.comment_detial.CommentsDetailAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An article's comments ("查看更多评论" on the article): first-level comments; a comment opens its replies. */
@RunWith(RobolectricTestRunner.class)
public class CommentsActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    @Test
    public void commentOpensItsReplies() {
        // The article id and time_type travel in the intent for the list screen to read.
        Intent i = new Intent(App.app, CommentsAct.class).putExtra("aid", "101").putExtra("time_type", "information");
        CommentsAct a = Robolectric.buildActivity(CommentsAct.class, i).setup().get();
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "很有用的信息") != null);
        // the reply shows only on the comment's own page
        assertNull(Views.find(a.getWindow().getDecorView(), "同意"));
        Views.tapRow(a.getWindow().getDecorView(), "很有用的信息");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentsDetailAct.class.getName(), open.getComponent().getClassName());
        // The tapped comment's id 1 is passed on as comment_pid.
        assertEquals("1", open.getStringExtra("comment_pid"));

        // The detail screen is built from the captured intent, so it gets exactly the extras the
        // list sent. It shows both the comment and its reply, and its getCommentchild request
        // carries the same pid.
        CommentsDetailAct d = Robolectric.buildActivity(CommentsDetailAct.class, open).setup().get();
        Wait.until(() -> Views.find(d.getWindow().getDecorView(), "同意") != null);
        assertNotNull(Views.find(d.getWindow().getDecorView(), "很有用的信息"));
        assertEquals("1", FakeServer.shared().sent("news/getCommentchild").get(0).get("comment_pid"));
    }
}
