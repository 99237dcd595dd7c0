/*
 * Opens the health-food detail for record b2 and checks that the record's fields appear as label
 * and value rows. It also checks the header values taken from the intent and that the config was
 * requested for the href's database.
 */
package com.valderel.android.ui.baojianshipin_database.baojianship_detils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 保健食品 detail: the record's fields as label/value rows in the order of the database's infoconf. */
@RunWith(RobolectricTestRunner.class)
public class BaoJianFoodDetilsActSupportResTest {
    /**
     * Kept from setUp so the test can read the requests this server recorded.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
    }

    @Test
    public void showsTheRecordByItsConfig() {
        Intent i = new Intent(App.app, BaoJianFoodDetilsAct.class).putExtra("href", "baojianshipin").putExtra("id", "b2")
                .putExtra("title", "善存多维元素片").putExtra("country", "1").putExtra("chanpinleibie", "营养素补充剂")
                .putExtra("dbtitle", "保健食品");
        BaoJianFoodDetilsAct a = Robolectric.buildActivity(BaoJianFoodDetilsAct.class, i).setup().get();
        // Waits on a value row, because rows appear only after both the config and the record have
        // been loaded.
        Wait.until(() -> Views.shows(a, "补充维生素"));
        assertTrue(Views.shows(a, "保健功能"));
        assertTrue(Views.shows(a, "善存多维元素片"));
        // The country extra "1" is shown as the domestic label.
        assertTrue(Views.shows(a, "国产"));
        // The category extra is shown with its label prefix in the chanpinleibie view, whose
        // visibility is checked next.
        assertTrue(Views.shows(a, "类别：营养素补充剂"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.chanpinleibie).getVisibility());
        // The config request names the database given as href.
        assertEquals("baojianshipin", server.sent("config/view").get(0).get("dbname"));
    }
}
