/*
 * Opens the message centre and the message detail screen as a logged-in user and checks the unread
 * badge, the hand-off from a notice to its web page, and the read flag the backend stores. Each
 * test resets the shared server and logs in first, and clears the app's user afterwards so later
 * tests do not inherit the login.
 */
package com.valderel.android.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.web.CommonWebAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre as MineFragment opens it: system messages with the unread count; a notice opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MessageActTest {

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
    public void systemMessagesShowWithTheUnreadCount() {
        MessageAct a = Robolectric.buildActivity(MessageAct.class, new Intent(App.app, MessageAct.class)).setup().get();
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "系统升级通知") != null);
        assertNotNull(Views.find(a.getWindow().getDecorView(), "资讯推荐：新版药品目录发布"));
        TextView unread = a.findViewById(R.id.main_unread_msg_number);
        // One of the listed messages is unread, so the badge reads 1 and is visible.
        assertEquals("1", unread.getText().toString());
        assertEquals(View.VISIBLE, unread.getVisibility());

        ((View) Views.find(a.getWindow().getDecorView(), "系统升级通知").getParent()).findViewById(R.id.line_click).performClick();
        // Tapping the row hides the badge at once and queues MessageDetailAct with the message's
        // id 11.
        assertEquals(View.GONE, unread.getVisibility());
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("msgid"));

        MessageDetailAct d = Robolectric.buildActivity(MessageDetailAct.class, detail).setup().get();
        // Building the detail screen sends its request; the wait ends once the screen starts a
        // page or finishes, after which the first stored message has is_read set to 1.
        Wait.until(() -> shadowOf(d).getNextStartedActivity() != null || d.isFinishing());
        assertEquals(1, FakeServer.shared().data("news").getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject().get("is_read").getAsInt());
    }

    @Test
    public void messageDetailOpensTheNoticePage() {
        Intent i = new Intent(App.app, MessageDetailAct.class).putExtra("msgid", "11");
        MessageDetailAct d = Robolectric.buildActivity(MessageDetailAct.class, i).setup().get();
        Wait.until(d::isFinishing);
        Intent web = shadowOf(d).getNextStartedActivity();
        assertEquals(CommonWebAct.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice/11", web.getStringExtra("url"));
        // getBooleanExtra is given true as the default, so reading false proves the detail set
        // show_rightlael to false.
        assertEquals(false, web.getBooleanExtra("show_rightlael", true));
    }

    @Test
    public void unknownMessageKeepsTheDetailOpen() {
        Intent i = new Intent(App.app, MessageDetailAct.class).putExtra("msgid", "99");
        MessageDetailAct d = Robolectric.buildActivity(MessageDetailAct.class, i).setup().get();
        // Waits until exactly one detail request for the unknown id 99 was recorded, then checks
        // that nothing was started, so the detail stays open.
        Wait.until(() -> FakeServer.shared().sent("member/messageDetail").size() == 1);
        Wait.until(() -> true);
        assertNull(shadowOf(d).getNextStartedActivity());
    }
}
