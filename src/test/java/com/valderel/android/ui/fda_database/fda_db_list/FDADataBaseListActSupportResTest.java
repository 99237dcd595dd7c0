/*
 * Opens the FDA list activity with a search map in its data extra, and reads the count label once
 * the backend's answer fills it. The shared fake server is reset before each test, and the final
 * assert takes index 1 of the fda/list requests as the second search of the test.
 */
package com.valderel.android.ui.fda_database.fda_db_list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FDA药品: opened from its search screen with the search map, it shows the count the backend finds. */
@RunWith(RobolectricTestRunner.class)
public class FDADataBaseListActSupportResTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /**
     * Builds a fresh activity for each map and returns the label text, so one test can compare two
     * searches.
     */
    private static String count(HashMap<String, String> data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FDADataBaseListAct.class);
        i.putExtra("data", data);
        i.putExtra("href", "fda");
        i.putExtra("title", "FDA药品");
        FDADataBaseListAct a = Robolectric.buildActivity(FDADataBaseListAct.class, i).setup().get();
        TextView count = a.findViewById(R.id.tv_count);
        // The label starts with 共 only once a result has arrived, so waiting on that prefix avoids
        // reading the initial text.
        Wait.until(() -> count.getText().toString().startsWith("共"));
        return count.getText().toString();
    }

    @Test
    public void showsTheRowsOfTheSearch() {
        // An empty map searches with no filter and gives 2 rows; the drugname filter then narrows
        // this to 1.
        assertEquals("共2条", count(new HashMap<>()));
        HashMap<String, String> data = new HashMap<>();
        data.put("drugname", "LIPITOR");
        assertEquals("共1条", count(data));
        // The second fda/list request, at index 1, must carry the filter from the map.
        assertEquals("LIPITOR", FakeServer.shared().sent("fda/list").get(1).get("drugname"));
    }
}
