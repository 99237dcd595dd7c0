/*
 * Opens the FDA database activity with href fda and waits for the 名称 field of the search form the
 * backend configures. It then checks that the title shows and that config/search was asked with
 * dbname fda.
 */
package com.valderel.android.ui.fda_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 美国FDA药品数据库: its search tab shows the form the backend configures for the database. */
@RunWith(RobolectricTestRunner.class)
public class FDA_DataBaseActSupportResTest {

    @Before
    public void setUp() {
        // Reset clears earlier requests, so index 0 is this test's config request.
        FakeServer.shared().reset();
    }

    @Test
    public void searchTabShowsTheConfiguredForm() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FDA_DataBaseAct.class);
        i.putExtra("href", "fda");
        i.putExtra("title", "美国FDA药品数据库");
        FDA_DataBaseAct a = Robolectric.buildActivity(FDA_DataBaseAct.class, i).setup().get();
        Wait.until(() -> Views.shows(a, "名称"));
        assertTrue(Views.shows(a, "美国FDA药品数据库"));
        assertEquals("fda", FakeServer.shared().sent("config/search").get(0).get("dbname"));
    }
}
