/*
 * Starts the message centre as a logged-in user, opens the reply tab, taps a reply and follows the
 * started NewsCommentDetailAct. It checks the reply tab's unread badge and the comment_pid handed
 * over. It also checks that the detail shows the comment, its reply and the user's name after
 * requesting that comment's list.
 */
package com.valderel.android.ui.new_core.news_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.message.MessageAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre's reply tab (InformationMessagFragment): a reply to the user's comment opens that comment with its replies. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentDetailActTest {
    /**
     * The server returned by TestLogin.server(), kept so assertions can read the requests it
     * recorded.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    @Test
    public void replyTabOpensTheCommentWithItsReplies() {
        MessageAct m = Robolectric.buildActivity(MessageAct.class, new Intent(App.app, MessageAct.class)).setup().get();
        m.findViewById(R.id.mess_realte_02).performClick();
        Wait.until(() -> Views.find(m.getWindow().getDecorView(), "同意") != null);
        TextView unread = m.findViewById(R.id.main_unread_msg_number_02);
        // The reply tab has its own badge; it reads 1 before the tap and is hidden right after it.
        assertEquals("1", unread.getText().toString());
        ((View) Views.find(m.getWindow().getDecorView(), "同意").getParent()).findViewById(R.id.room_item_comment).performClick();
        assertEquals(View.GONE, unread.getVisibility());
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(NewsCommentDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("comment_pid"));

        // Built from the captured intent, so the detail receives exactly the extras the reply row
        // sent.
        NewsCommentDetailAct d = Robolectric.buildActivity(NewsCommentDetailAct.class, open).setup().get();
        Wait.until(() -> Views.find(d.getWindow().getDecorView(), "很有用的信息") != null);
        assertNotNull(Views.find(d.getWindow().getDecorView(), "同意"));
        assertNotNull(Views.find(d.getWindow().getDecorView(), "testuser"));
        // The first member/getCommentList request carries pid 1.
        assertEquals("1", server.sent("member/getCommentList").get(0).get("comment_pid"));
    }
}
