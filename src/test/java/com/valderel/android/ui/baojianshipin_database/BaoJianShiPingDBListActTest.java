/*
 * Opens the health-food list with the extras a database link supplies, waits for the count line to
 * fill, and checks both the count and the config request against a freshly reset fake backend.
 */
package com.valderel.android.ui.baojianshipin_database;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health-food list: opened from a database link, it shows the products the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class BaoJianShiPingDBListActTest {

    @Before
    public void setUp() {
        // Clears recorded requests, so get(0) below is this activity's config request.
        FakeServer.shared().reset();
    }

    @Test
    public void showsTheProducts() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BaoJianShiPingDBListAct.class);
        i.putExtra("href", "baojianshipin");
        i.putExtra("allhref", "baojianshipin");
        i.putExtra("title", "保健食品");
        i.putExtra("commonId", "9");
        BaoJianShiPingDBListAct a = Robolectric.buildActivity(BaoJianShiPingDBListAct.class, i).setup().get();
        TextView count = a.findViewById(R.id.tv_count);
        // The count line gets its 共 prefix only once the reply is shown, so the test waits on the
        // prefix and then asserts the exact text.
        Wait.until(() -> count.getText().toString().startsWith("共"));
        assertEquals("共2条", count.getText().toString());
        // The config request's dbname is the href extra passed in.
        assertEquals("baojianshipin", FakeServer.shared().sent("config/view").get(0).get("dbname"));
    }
}
