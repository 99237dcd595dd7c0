/*
 * Tests the older package-insert screen, opened with the intent a row of the "instruct" list
 * builds through `InstrumentDataBaseDetilsActSupportResTest.row`. Every test runs logged in and
 * logs out afterwards. "s1" is an insert with text and "s2" is one with only a download row.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A package insert, opened by its row of the instruct list (AdapterInstrumentlist). */
@RunWith(RobolectricTestRunner.class)
public class InstructShuomingShuDetilsActSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /**
     * The intent is built from the server's config for "instruct", as the list row builds it.
     */
    private static InstructShuomingShuDetilsAct open(String id, String title) throws Exception {
        return Robolectric.buildActivity(InstructShuomingShuDetilsAct.class,
                InstrumentDataBaseDetilsActSupportResTest.row("instruct", id, title, "药品说明书")).setup().get();
    }

    /** The job: the insert's name, its text (downcheck 0: no download row) and its related databases. */
    @Test
    public void showsTheInsert() throws Exception {
        InstructShuomingShuDetilsAct a = open("s1", "阿莫西林胶囊说明书");
        TextView title = a.findViewById(R.id.instrument_detils_title);
        Wait.until(() -> "阿莫西林胶囊说明书".equals(title.getText().toString()));
        // An insert with text keeps the download row (`relate`) hidden.
        assertEquals(View.GONE, a.findViewById(R.id.relate).getVisibility());
        // The related databases are listed with their counts, such as "药品价格(2)".
        Wait.until(() -> Views.shows(a, "药品价格(2)"));
    }

    /** downcheck 1: only the download row, no text. */
    @Test
    public void aDownloadOnlyInsertShowsTheDownloadRow() throws Exception {
        InstructShuomingShuDetilsAct a = open("s2", "布洛芬缓释胶囊说明书");
        TextView title = a.findViewById(R.id.instrument_detils_title);
        Wait.until(() -> "布洛芬缓释胶囊说明书".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.relate).getVisibility());
        // With only a download row, the web view that would hold the text is hidden.
        assertEquals(View.GONE, Views.webView(a.getWindow().getDecorView()).getVisibility());
    }
}
