/*
 * Robolectric test of the tender result list, opened with a search map and the "zhongbiao" href.
 * searched() launches it and waits until the first matching tender is laid out in the result list.
 * The tests then check the count line, the name sent to zhongbiao/list, the dbname sent to
 * config/view, and that another drug is absent from the list. A tap on the filter button must
 * leave the count unchanged.
 */
package com.valderel.android.ui.tender_database.tender_db_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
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

import java.util.HashMap;

/** The older tender result list, opened as its search form (TenderDataBaseSearchFragment) opens it. */
@RunWith(RobolectricTestRunner.class)
public class TenderDataBaseListActSupportResTest {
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

    /** The list searched for 阿莫西林, once its first tender shows. */
    private static TenderDataBaseListAct searched() {
        // The search map uses the same "name" key that the search form's test expects in the data
        // extra.
        HashMap<String, String> data = new HashMap<>();
        data.put("name", "阿莫西林");
        Intent i = new Intent(App.app, TenderDataBaseListAct.class).putExtra("data", data).putExtra("href", "zhongbiao");
        TenderDataBaseListAct a = Robolectric.buildActivity(TenderDataBaseListAct.class, i).setup().get();
        View list = a.findViewById(R.id.rec_result_list);
        Wait.until(() -> Views.shows(Views.layOut(list), "阿莫西林胶囊"));
        return a;
    }

    /** The job: the tenders holding the searched name, with their count. */
    @Test
    public void listsTheSearchedTenders() {
        TenderDataBaseListAct a = searched();
        View list = a.findViewById(R.id.rec_result_list);
        assertTrue(Views.shows(a, "共2条"));
        assertEquals("阿莫西林", server.sent("zhongbiao/list").get(0).get("name"));
        assertEquals("zhongbiao", server.sent("config/view").get(0).get("dbname"));
        // Checked on the list view only, so the name appearing elsewhere on screen would not fail
        // this.
        assertFalse(Views.shows(list, "头孢克肟片"));
    }

    @Test
    public void filterTapWithoutFilterFieldsKeepsTheList() {
        TenderDataBaseListAct a = searched();
        Views.enableClicks();
        // No filter fields are configured, so the tap must neither clear nor change the results;
        // the same count must still show afterwards.
        a.findViewById(R.id.tv_screen).performClick();
        assertTrue(Views.shows(a, "共2条"));
    }
}
