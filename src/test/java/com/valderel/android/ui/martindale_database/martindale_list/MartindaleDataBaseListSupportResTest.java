/*
 * Opens the Martindale result list and the preparations list with a search map in the intent, and
 * checks the row count and rows the fake backend returns. The count helper builds and starts the
 * list, then polls until the count label is filled, so each call opens one activity and sends one
 * list request.
 */
package com.valderel.android.ui.martindale_database.martindale_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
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

/** 马丁代尔: opened from its search screen with the search map, it shows the count the backend finds. */
@RunWith(RobolectricTestRunner.class)
public class MartindaleDataBaseListSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    /**
     * Returns only after tv_count starts with the count prefix, that is after the list reply was
     * applied; a reply that never comes keeps it blocked in Wait.until.
     */
    private static String count(HashMap<String, String> data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MartindaleDataBaseList.class);
        i.putExtra("data", data);
        i.putExtra("href", "martindale");
        i.putExtra("title", "马丁代尔");
        MartindaleDataBaseList a = Robolectric.buildActivity(MartindaleDataBaseList.class, i).setup().get();
        TextView count = a.findViewById(R.id.tv_count);
        Wait.until(() -> count.getText().toString().startsWith("共"));
        return count.getText().toString();
    }

    @Test
    public void showsTheRowsOfTheSearch() {
        // An empty map matches both rows of the fake data; a name filter narrows the result to
        // one.
        assertEquals("共2条", count(new HashMap<>()));
        HashMap<String, String> data = new HashMap<>();
        data.put("name", "Amoxicillin");
        assertEquals("共1条", count(data));
        // Index 1 is the second recorded list request, the one sent by the filtered call, because
        // the unfiltered call sent the first.
        assertEquals("Amoxicillin", FakeServer.shared().sent("martindale/list").get(1).get("name"));
    }

    /** The preparations list: the brand-name rows the backend finds for the search map. */
    @Test
    public void preparationsListShowsTheBrands() {
        HashMap<String, String> data = new HashMap<>();
        data.put("sbm", "Amox");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MartindalePrepDataBaseList.class);
        i.putExtra("data", data);
        i.putExtra("href", "martindale");
        MartindalePrepDataBaseList a = Robolectric.buildActivity(MartindalePrepDataBaseList.class, i).setup().get();
        // Waits for the brand row, then checks that its maker line is shown and that a brand
        // outside the search is not.
        Wait.until(() -> Views.shows(a, "Amoxil"));
        assertEquals("共1条", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(Views.shows(a, "GSK, UK"));
        assertTrue(!Views.shows(a, "Lipitor"));
    }
}
