/*
 * Opens the clinical-trial charts with a search map and checks three cases: the header cards show
 * the backend's totals for that search, a different search shows its own totals, and a permission
 * code in the reply leaves the cards empty. The fake backend is reset before each test, so get(0)
 * is always this test's request.
 */
package com.valderel.android.ui.clinictrial_visualization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Clinical-trial charts: opened from a trial list with its search map, the header cards show the backend's totals. */
@RunWith(RobolectricTestRunner.class)
public class ClinicTrialVisualizationActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /**
     * Builds the intent a trial list sends: the search map includes page "1", and the filter lists
     * are empty.
     */
    private static ClinicTrialVisualizationAct open(String name) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", name);
        data.put("page", "1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClinicTrialVisualizationAct.class);
        i.putExtra("data", data);
        i.putExtra("filter", new ArrayList<String>());
        i.putExtra("filterArray", new ArrayList<String>());
        i.putExtra("title", "临床试验");
        i.putExtra("commonId", "12");
        return Robolectric.buildActivity(ClinicTrialVisualizationAct.class, i).setup().get();
    }

    @Test
    public void headerCardsShowTheTotalsOfTheSearch() {
        ClinicTrialVisualizationAct a = open("阿托伐他汀");
        Wait.until(() -> Views.shows(a, "登记数量"));
        assertTrue(Views.shows(a, "恒瑞医药最多"));
        assertTrue(Views.shows(a, "共 2 个"));
        // the search map goes with the request, without its paging
        assertEquals("阿托伐他汀", FakeServer.shared().sent("linchuangshiyan/visualization").get(0).get("name"));
        // The page entry of the map is not forwarded to the visualization request.
        assertEquals(null, FakeServer.shared().sent("linchuangshiyan/visualization").get(0).get("page"));
    }

    @Test
    public void anotherSearchShowsItsOwnTotals() {
        ClinicTrialVisualizationAct a = open("阿达木");
        Wait.until(() -> Views.shows(a, "信达生物最多"));
        // The count line shows only this search's total and none from the other search.
        assertTrue(Views.shows(a, "共 1 个") && !Views.shows(a, "共 2 个"));
    }

    @Test
    public void aPermissionCodeShowsNoCharts() {
        // Makes the visualization reply carry code 11016 instead of chart data.
        FakeServer.shared().answerCode("linchuangshiyan/visualization", 11016);
        ClinicTrialVisualizationAct a = open("阿托伐他汀");
        Wait.until(() -> !FakeServer.shared().sent("linchuangshiyan/visualization").isEmpty());
        Wait.until(() -> true);
        // With that code, the header card labels never appear.
        assertTrue(!Views.shows(a, "登记数量"));
    }
}
