/*
 * Builds each detail activity from a launch intent against the fake server from TestLogin, then
 * checks the text that appears once its request is answered. Each test waits for one value that
 * only the server reply can supply. It then checks other fields, and in the FDA case the
 * parameters the server recorded for the request.
 */
package com.valderel.android.ui.fda_database.fda_database_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FDA drug detail (opened from the FDA list) and the orange-book detail (opened from the multi-table list). */
@RunWith(RobolectricTestRunner.class)
public class FDADetailsSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        // The server returned here is kept so that a test can read the requests it recorded.
        server = TestLogin.server();
    }

    /** The application's fields by the config; 商品名 is no row. */
    @Test
    public void fdaDetailShowsTheApplication() {
        // The applno extra identifies the application to fetch; the last assert expects it as the
        // id parameter.
        Intent i = new Intent(App.app, FDADataBase_DetailAct.class).putExtra("applno", "020702")
                .putExtra("sponsorname", "1996-12-17").putExtra("name", "LIPITOR").putExtra("href", "fda")
                .putExtra("title", "FDA药品");
        FDADataBase_DetailAct a = Robolectric.buildActivity(FDADataBase_DetailAct.class, i).setup().get();
        // The wait is on a value that only the server reply carries, not one from the intent, so
        // the asserts below run after the response is bound.
        Wait.until(() -> Views.shows(a, "PFIZER"));
        assertTrue(Views.shows(a, "020702"));
        assertTrue(Views.shows(a, "申请类型"));
        // A name belonging to another record must not appear, so the screen shows only the
        // requested application.
        assertFalse(Views.shows(a, "CRESTOR"));
        // Index 0 is the first fda/appread request recorded by the server.
        assertEquals("020702", server.sent("fda/appread").get(0).get("id"));
    }

    /** The title block comes from the record's GroupList.title. */
    @Test
    public void orangeBookDetailShowsItsTitle() {
        Intent i = new Intent(App.app, Chinese_chengpi_DetilAct.class).putExtra("id", "o1")
                .putExtra("name", "阿托伐他汀钙片").putExtra("href", "orangebook").putExtra("title", "橙皮书");
        Chinese_chengpi_DetilAct a = Robolectric.buildActivity(Chinese_chengpi_DetilAct.class, i).setup().get();
        // The wait is on a name that only the record supplies; the asserts then read the title
        // block and the dosage form.
        Wait.until(() -> Views.shows(a, "立普妥"));
        assertTrue(Views.shows(a, "阿托伐他汀钙片"));
        assertTrue(Views.shows(a, "片剂"));
    }
}
