/*
 * Opens DuoBiaoDetilsAct for a qixie record. A known id replaces the row's placeholder title with
 * the record's title field. An id the server does not know keeps that placeholder and shows the
 * empty state.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A multi-table record opened from a result row (href, id, title, dbtitle): its config, then the record's title field. */
@RunWith(RobolectricTestRunner.class)
public class DuoBiaoDetilsActSupportResTest {

    @Before
    public void setUp() {
        // Resetting empties the server's request log, which the unknown-record test reads.
        FakeServer.shared().reset();
    }

    private static DuoBiaoDetilsAct open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DuoBiaoDetilsAct.class);
        i.putExtra("href", "qixie");
        i.putExtra("id", id);
        i.putExtra("title", "…");
        i.putExtra("dbtitle", "器械注册");
        return Robolectric.buildActivity(DuoBiaoDetilsAct.class, i).setup().get();
    }

    @Test
    public void showsTheRecordOfTheRow() {
        // The title starts as the intent's "…" and becomes the record's field only after the
        // config and record answers arrive.
        TextView title = open("q2").findViewById(R.id.instrument_detils_title);
        Wait.until(() -> title.getText().toString().equals("医用外科口罩"));
        assertEquals("医用外科口罩", title.getText().toString());
    }

    @Test
    public void anUnknownRecordKeepsTheRowTitle() {
        DuoBiaoDetilsAct a = open("none");
        // The server logs the unknown id's request as a 404. Waiting for that, and then for the
        // empty-state view, makes sure the title is checked after the failed load.
        Wait.until(() -> FakeServer.shared().requests().contains("qixie/none 404"));
        Wait.until(() -> a.findViewById(R.id.iv_empty_state) != null && a.findViewById(R.id.iv_empty_state).isShown());
        assertEquals("…", ((TextView) a.findViewById(R.id.instrument_detils_title)).getText().toString());
    }
}
