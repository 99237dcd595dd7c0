/*
 * Opens the feedback screen as a signed-in user. It waits until the server's replies are split,
 * stored locally and listed. A typed message is sent next. The sent text must show in the list at
 * once, and the fake server must record it under its path with a version suffix. It must also be
 * stored trimmed as a "send" row.
 */
package com.valderel.android.pages.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.bean.FeedBack;
import com.valderel.android.db.FeedBackDAO;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Feedback (from MeFragment): the server's replies split into messages and kept per user; a sent message reaches the server and the local list. */
@RunWith(RobolectricTestRunner.class)
public class NewFeedbackActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    /**
     * Reads every stored feedback row and keeps the contents of those whose type matches exactly,
     * such as "receive" or "send".
     */
    private static List<String> stored(String type) {
        List<String> out = new ArrayList<>();
        for (FeedBack f : new FeedBackDAO(RuntimeEnvironment.getApplication()).queryAll()) {
            if (f.getType().equals(type)) {
                out.add(f.getContent());
            }
        }
        return out;
    }

    @Test
    public void showsTheRepliesAndSendsAMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFeedbackActivity.class).putExtra("extra", "");
        NewFeedbackActivity a = Robolectric.buildActivity(NewFeedbackActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The replies come from the server, so the test waits for the adapter to hold both before
        // checking the store.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, stored("receive").size());
        assertTrue(stored("receive").contains("您好，已修复。"));
        assertTrue(stored("receive").contains("请更新到新版本"));

        ((EditText) a.findViewById(R.id.chat_edit)).setText("  列表打不开 ");
        a.findViewById(R.id.chat_send).performClick();
        // The count becomes 3 right after the click, before the server answers, so the message is
        // added to the list locally first.
        assertEquals(3, list.getAdapter().getItemCount());
        Wait.until(() -> stored("send").contains("列表打不开"));
        // sent(path) returns the forms posted to that path in order, and the first is this
        // message, trimmed, followed by a newline and "version:".
        List<Map<String, String>> sent = FakeServer.shared().sent("api/index.php/Home/Help/Alppay");
        assertTrue(sent.get(0).get("content").startsWith("列表打不开\nversion:"));
    }
}
