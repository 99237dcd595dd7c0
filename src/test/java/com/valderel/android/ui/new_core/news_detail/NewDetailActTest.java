/*
 * Opens an article detail screen through Robolectric and checks the text, the comment list, and
 * the praise and comment actions for a guest and for a logged-in user. The open helper passes the
 * article id with empty adid and acid extras and polls until the title is filled. article reads
 * the stored news entry back from the fake server, so tests can check what a request changed.
 */
package com.valderel.android.ui.new_core.news_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An article opened from a news row: text, comments, praise and comment behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static NewDetailAct open(String aid) {
        Intent i = new Intent(App.app, NewDetailAct.class).putExtra("aid", aid).putExtra("adid", "").putExtra("acid", "");
        NewDetailAct a = Robolectric.buildActivity(NewDetailAct.class, i).setup().get();
        Wait.until(() -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        return a;
    }

    private static JsonObject article(int index) {
        // index is a position in the server's news array; index 0 is the entry that opening "101"
        // shows and praises in these tests.
        return FakeServer.shared().data("news").getAsJsonObject().getAsJsonArray("news").get(index).getAsJsonObject();
    }

    @Test
    public void showsTheArticleAndItsComments() {
        NewDetailAct a = open("101");
        assertEquals("新版药品目录发布", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Article 101 starts with 3 praises; the guest test relies on this count staying 3.
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_foot_zan_num)).getText().toString());
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "很有用的信息") != null);
        assertEquals("101", FakeServer.shared().sent("news/getComment").get(0).get("aid"));
    }

    @Test
    public void guestPraiseMeetsTheLoginGate() {
        NewDetailAct a = open("101");
        // A guest praise must send no praiseArticle request and leave the shown count at 3.
        a.findViewById(R.id.foot_zan).performClick();
        Wait.until(() -> true);
        assertEquals(0, FakeServer.shared().sent("news/praiseArticle").size());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_foot_zan_num)).getText().toString());
    }

    @Test
    public void guestCommentLikeMeetsTheLoginGate() {
        NewDetailAct a = open("101");
        // Taps the like count inside the comment row; the login dialog shows and no praiseComment
        // request is recorded.
        Taps.click(Taps.inRow(a, "很有用的信息", R.id.tv_like_num));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> true);
        assertEquals(0, FakeServer.shared().sent("news/praiseComment").size());
    }

    @Test
    public void memberPraiseCountsOnceAndCommentIsKept() {
        TestLogin.as("testuser", "test1234");
        NewDetailAct a = open("101");
        a.findViewById(R.id.foot_zan).performClick();
        // Worked example: praise starts at 3, one tap shows 4 and the stored praise_count is also
        // 4, so the praise counted once both on screen and on the server.
        Wait.until(() -> "4".equals(((TextView) a.findViewById(R.id.tv_foot_zan_num)).getText().toString()));
        assertEquals("4", article(0).get("praise_count").getAsString());

        ((EditText) a.findViewById(R.id.edit_comment)).setText("值得关注");
        a.findViewById(R.id.tv_commit_comment).performClick();
        // The stored comment list grows from 2 to 3, and the new entry at index 2 holds the typed
        // text and uid 10001 of the test user.
        Wait.until(() -> FakeServer.shared().data("news").getAsJsonObject().getAsJsonArray("comments").size() == 3);
        JsonObject kept = FakeServer.shared().data("news").getAsJsonObject().getAsJsonArray("comments").get(2).getAsJsonObject();
        assertEquals("值得关注", kept.get("content").getAsString());
        assertEquals("10001", kept.get("uid").getAsString());
        assertNotNull(kept);
    }
}
