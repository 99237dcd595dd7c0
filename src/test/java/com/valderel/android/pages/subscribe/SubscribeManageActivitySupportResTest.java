/*
 * Tests the subscription list for the logged-in user and how a row's delete behaves. `open` starts
 * `SubscribeManageActivity`, which loads the user's subscriptions from the server into a
 * `RecyclerView`. `openWithIds` edits the server's stored subscriptions first, so each delete
 * carries an id the test chose, and that id decides whether the server accepts it. The delete
 * tests show a failed delete retried from the snackbar, and two deletes whose answers overlap.
 * Without a login, the server's answer starts `LoginActivity`.
 */
package com.valderel.android.pages.subscribe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subscriptions (from MeFragment): the logged-in user's subscribed keywords; an expired login sends the user to log in. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeManageActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    /**
     * An explicit intent with no extras; the screen reads the user from the app's login state.
     */
    private static SubscribeManageActivity open() {
        return Robolectric.buildActivity(SubscribeManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribeManageActivity.class)).setup().get();
    }

    @Test
    public void showsTheUsersSubscriptions() {
        OldApp.login("testuser", "test1234");

        SubscribeManageActivity a = open();
        // Rows appear only after the load answers and layout runs, so the child count is polled
        // rather than the adapter.
        Wait.until(() -> {
            RecyclerView list = a.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Each row labels its keyword and delivery method; the user has two subscriptions.
        assertEquals("关键词：阿莫西林", ((TextView) list.getChildAt(0).findViewById(R.id.keyword)).getText().toString());
        assertEquals("订阅方式：邮件", ((TextView) list.getChildAt(1).findViewById(R.id.subscribe_type)).getText().toString());
    }

    /** Logs in, gives the user's two subscriptions the ids their deletes send, and waits for both rows. */
    private static SubscribeManageActivity openWithIds(String first, String second) {
        OldApp.login("testuser", "test1234");
        // Mutates the server's stored data before the screen loads, so the list and every delete
        // use these ids.
        JsonArray rss = FakeServer.shared().data("oldest").getAsJsonObject().getAsJsonArray("rss");
        rss.get(0).getAsJsonObject().addProperty("me_uid", first);
        rss.get(1).getAsJsonObject().addProperty("me_uid", second);
        SubscribeManageActivity a = open();
        Wait.until(() -> {
            RecyclerView list = a.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() == 2;
        });
        return a;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void retryAfterAFailedDeleteDeletesThatSubscription() {
        SubscribeManageActivity a = openWithIds("9", "2"); // no such subscription as 9: its delete fails
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Holders are looked up by adapter position, and the row's own delete button is tapped.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.delete).performClick();
        // The snackbar action view exists only after the failed delete is answered.
        Wait.until(() -> a.findViewById(R.id.snackbar_action) != null);
        // the row's holder is recycled for the other subscription before the retry
        list.getAdapter().onBindViewHolder(row, 1);
        // The retry must send the subscription that failed, not the one the holder now shows.
        a.findViewById(R.id.snackbar_action).performClick();
        String delete = "api/index.php/Home/index/delrsswhere";
        // Two requests reach the delete endpoint: the failure and its retry, the second again
        // carrying id 9.
        Wait.until(() -> FakeServer.shared().sent(delete).size() == 2);
        assertEquals("9", FakeServer.shared().sent(delete).get(1).get("id"));
    }

    @Test
    public void deletesAnsweredOneAfterTheOtherRemoveBothRows() throws InterruptedException {
        SubscribeManageActivity a = openWithIds("1", "2");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Id 1 exists, so this delete succeeds on the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        // the first answer is back, but not yet handled, when the second row's delete is tapped
        while (!FakeServer.shared().quietFor(200) || FakeServer.shared().sent("api/index.php/Home/index/delrsswhere").isEmpty()) {
            Thread.sleep(20);
        }
        // Position 1 is tapped while the first row is still in the adapter.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        Wait.quiet();
        // Both deletes succeeded, so the removals must not undo each other and the list ends
        // empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutALoginTheServerAnswerLeadsToTheLogin() {
        // No `OldApp.login` here, so the server refuses the request.
        SubscribeManageActivity a = open();
        // The login screen is started on the application, so its shadow is polled rather than the
        // activity's.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
