/*
 * Opens the global drug list with a search map in its extras, then checks the total-count label
 * and the parameters the fake backend received. The shared open helper fixes href and title, so
 * only the search map varies between the two tests. An empty map yields all three seeded drugs and
 * a name filter yields two.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_list;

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

/** The global drug list: opened with the search map, it shows the count and rows the backend finds. */
@RunWith(RobolectricTestRunner.class)
public class QuanQiuListActSupportResTest {

    @Before
    public void setUp() {
        // Reset so the counts reflect only the seeded drugs.
        FakeServer.shared().reset();
    }

    /**
     * Builds the list as its callers do; the HashMap goes in as a Serializable extra under the key
     * data.
     */
    static QuanQiuListAct open(HashMap<String, String> data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuanQiuListAct.class);
        i.putExtra("data", data);
        i.putExtra("href", "quanqiu");
        i.putExtra("title", "全球药品");
        return Robolectric.buildActivity(QuanQiuListAct.class, i).setup().get();
    }

    @Test
    public void showsEveryDrugForAnEmptySearch() {
        QuanQiuListAct a = open(new HashMap<>());
        TextView count = a.findViewById(R.id.tv_count);
        // Waits for the label to take its counted form before it is read, since the count comes
        // from a request.
        Wait.until(() -> count.getText().toString().startsWith("共"));
        assertEquals("共3条", count.getText().toString());
    }

    @Test
    public void theSearchMapFiltersTheRows() {
        HashMap<String, String> data = new HashMap<>();
        data.put("name_eq", "他汀");
        QuanQiuListAct a = open(data);
        TextView count = a.findViewById(R.id.tv_count);
        Wait.until(() -> count.getText().toString().startsWith("共"));
        assertEquals("共2条", count.getText().toString());
        // The filter key reaches the request unchanged, read from the first call recorded for the
        // quanqiu/list endpoint.
        assertEquals("他汀", FakeServer.shared().sent("quanqiu/list").get(0).get("name_eq"));
    }
}
