/*
 * Opens the registration-change screen with a record id and a message read id, as a push does. It
 * then follows the screen through loading, a tab switch and the detail button. The shown helper
 * matches only visible TextViews, which tells which tab's content is on screen. The fake server's
 * recorded requests and Robolectric's started-activity queue supply the other checks.
 */
package com.valderel.android.ui.resgist_shuoli;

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
import com.valderel.android.ui.regist_database.database_detail.DataBase_DetailAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older registration-change screen, opened as the push of a changed acceptance number opens it: record, three tabs, the detail. */
@RunWith(RobolectricTestRunner.class)
public class ResgistShuoLiChangeActTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        Views.enableClicks();
    }

    /** The shown TextView with the text (hidden tabs do not count), or null. */
    private static TextView shown(View v, String text) {
        return Views.first(v, t -> t.isShown() && text.equals(t.getText().toString()));
    }

    @Test
    public void showsTheRecordAndSwitchesItsTabs() {
        Intent i = new Intent(App.app, ResgistShuoLiChangeAct.class).putExtra("id", "41").putExtra("msg_readid", "501");
        ResgistShuoLiChangeAct a = Robolectric.buildActivity(ResgistShuoLiChangeAct.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        // The first tab's status text appears once the record has loaded, so it gates the checks
        // below.
        Wait.until(() -> shown(root, "审评中") != null);
        assertEquals("CYHS2600001", ((TextView) a.findViewById(R.id.tv_shoulihao)).getText().toString());
        assertEquals("某制药有限公司", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());
        assertNotNull(shown(root, "已受理"));
        // The msg_readid extra is forwarded as a parameter of the rss/zhuceshouli request.
        assertEquals("501", server.sent("rss/zhuceshouli").get(0).get("msg_readid"));

        a.findViewById(R.id.tab_time).performClick();
        // Both conditions are required: the time tab's date must be visible and the first tab's
        // status hidden, so a still-visible old tab cannot pass.
        Wait.until(() -> shown(root, "2026-11-30") != null && shown(root, "审评中") == null);

        // the detail: the database's config, then the record in the registration detail
        a.findViewById(R.id.tv_deatil).performClick();
        // Starting the detail waits on a request, so the queue is only peeked until it has an
        // entry, then popped.
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(DataBase_DetailAct.class.getName(), open.getComponent().getClassName());
        // regsit_database_id carries 501, the msg_readid value, not the record id 41.
        assertEquals("501", open.getStringExtra("regsit_database_id"));
        assertEquals("CYHS2600001", open.getStringExtra("shoulihao"));
    }
}
