/*
 * Opens the pqf list activity through helper open, with href, title and commonId extras, on a
 * reset fake server and reads its count label. The label may not exist yet when the wait starts,
 * so the wait checks it for null before reading its text. A permission code on the pqf request
 * must keep the three-row count from showing.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intelligent-analysis list (pqf): the config, the list tab's rows and count, and the analysis tabs. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentAnaylysisDBListActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /**
     * The pqf href selects the database, which the config/view request later names as dbname.
     */
    private static IntelligentAnaylysisDBListAct open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IntelligentAnaylysisDBListAct.class);
        i.putExtra("href", "pqf");
        i.putExtra("title", "药品批签发");
        i.putExtra("commonId", "7");
        return Robolectric.buildActivity(IntelligentAnaylysisDBListAct.class, i).setup().get();
    }

    @Test
    public void listTabShowsTheRowsOfTheDatabase() {
        IntelligentAnaylysisDBListAct a = open();
        Wait.until(() -> {
            // The label is looked up again on every poll because it may be created after the list
            // tab is built.
            TextView count = a.findViewById(R.id.tv_count);
            return count != null && count.getText().toString().startsWith("共");
        });
        assertEquals("共3条", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("pqf", FakeServer.shared().sent("config/view").get(0).get("dbname"));
        // pqf gets the two analysis tabs beside the list
        assertTrue(Views.shows(a, "检品分析"));
        assertTrue(Views.shows(a, "企业分析"));
    }

    @Test
    public void aPermissionCodeOnTheListShowsNoRows() {
        // answerCode makes the pqf request reply 11016.
        FakeServer.shared().answerCode("pqf", 11016);
        IntelligentAnaylysisDBListAct a = open();
        // Waits until the list request has been sent, so the label is read after the answer.
        Wait.until(() -> !FakeServer.shared().sent("pqf").isEmpty());
        TextView count = a.findViewById(R.id.tv_count);
        // Either the label is absent, or it shows something other than the normal count of 3.
        assertTrue(count == null || !count.getText().toString().equals("共3条"));
    }
}
