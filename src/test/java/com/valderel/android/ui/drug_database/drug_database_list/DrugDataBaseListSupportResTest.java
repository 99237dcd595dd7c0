/*
 * Opens the domestic drug list with a search map and reads the count label once it starts with 共.
 * A second test taps a row and checks the detail intent it starts. The count helper keeps its
 * activity in a static field, so the row test can reach it after the helper returns.
 */
package com.valderel.android.ui.drug_database.drug_database_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
import com.valderel.server.FakeServer;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 国产药品: opened from its search screen with the search map, it shows the count the backend finds. */
@RunWith(RobolectricTestRunner.class)
public class DrugDataBaseListSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    /**
     * Static and overwritten by each count call, so it holds the latest activity.
     */
    private static DrugDataBaseList last;

    private static String count(HashMap<String, String> data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrugDataBaseList.class);
        i.putExtra("data", data);
        i.putExtra("href", "cfdadrug");
        i.putExtra("title", "国产药品");
        DrugDataBaseList a = Robolectric.buildActivity(DrugDataBaseList.class, i).setup().get();
        last = a;
        TextView count = a.findViewById(R.id.tv_count);
        // Polling on the 共 prefix waits until the response has set the count.
        Wait.until(() -> count.getText().toString().startsWith("共"));
        return count.getText().toString();
    }

    @Test
    public void showsTheRowsOfTheSearch() {
        // An empty map gives both rows and a name narrows them to one. The name request is index 1
        // because the first call already sent one.
        assertEquals("共2条", count(new HashMap<>()));
        HashMap<String, String> data = new HashMap<>();
        data.put("name", "阿莫西林");
        assertEquals("共1条", count(data));
        assertEquals("阿莫西林", FakeServer.shared().sent("cfdadrug/list").get(1).get("name"));
    }

    /** A row opens the drug's detail with its id and the domestic label. */
    @Test
    public void rowOpensTheDetail() {
        count(new HashMap<>());
        DrugDataBaseList a = last;
        Wait.until(() -> Views.shows(a, "阿莫西林胶囊"));
        Views.tapRow(a.getWindow().getDecorView(), "阿莫西林胶囊");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InstrumentDataBaseDetilsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("d2", next.getStringExtra("id"));
        // The counrty extra carries 国产 from this list.
        assertEquals("国产", next.getStringExtra("counrty"));
    }
}
