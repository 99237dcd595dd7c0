package com.valderel.android.ui.martindale_database.martindale_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.PEViews;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 马丁代尔药物大典: its search tab shows the form the backend configures for the database. */
@RunWith(RobolectricTestRunner.class)
public class MartindaleDataBaseActSupportResTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void searchTabShowsTheConfiguredForm() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MartindaleDataBaseAct.class);
        i.putExtra("href", "martindale");
        i.putExtra("title", "马丁代尔药物大典");
        MartindaleDataBaseAct a = Robolectric.buildActivity(MartindaleDataBaseAct.class, i).setup().get();
        Wait.until(() -> PEViews.shows(a, "名称"));
        assertTrue(PEViews.shows(a, "马丁代尔药物大典"));
        assertEquals("martindale", FakeServer.shared().sent("config/search").get(0).get("dbname"));
    }
}
