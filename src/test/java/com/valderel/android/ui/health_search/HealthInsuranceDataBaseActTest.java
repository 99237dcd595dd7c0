/*
 * Opens the health-insurance activity with an href that lists two databases. It checks that both
 * tabs and their search forms appear, and that the config of each database was requested from the
 * reset shared fake server.
 */
package com.valderel.android.ui.health_search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health-insurance search: its two databases as tabs, each with the search form the backend configures. */
@RunWith(RobolectricTestRunner.class)
public class HealthInsuranceDataBaseActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void showsBothDatabasesAndTheirForms() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HealthInsuranceDataBaseAct.class);
        // The href packs db:label pairs separated by commas; the test expects one tab per pair,
        // here yibao and yibaozy.
        i.putExtra("href", "yibao:西药,yibaozy:中成药");
        i.putExtra("title", "医保目录");
        // current_href picks which database is selected when the screen opens.
        i.putExtra("current_href", "yibao");
        i.putExtra("commonId", "3");
        HealthInsuranceDataBaseAct a = Robolectric.buildActivity(HealthInsuranceDataBaseAct.class, i).setup().get();
        // Two config/search requests, one per database, together with the field label 名称, show
        // that the forms have been built.
        Wait.until(() -> FakeServer.shared().sent("config/search").size() == 2 && Views.shows(a, "名称"));
        assertTrue(Views.shows(a, "西药"));
        assertTrue(Views.shows(a, "中成药"));
        // each database's config is asked for
        List<String> asked = new ArrayList<>();
        // The order of config/view requests is not fixed, so only whether both names are present
        // is checked.
        for (Map<String, String> p : FakeServer.shared().sent("config/view")) {
            asked.add(p.get("dbname"));
        }
        assertTrue(asked.containsAll(Arrays.asList("yibao", "yibaozy")));
    }
}
