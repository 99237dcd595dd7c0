/*
 * Checks two detail activities against the fake backend. Each test waits for a value from the
 * record to show, then reads which endpoint and key the request used. For the drug detail, the
 * type extra picks the endpoint. Type 1 goes to cfdadrug/detail with the id as pzwh, and type 2 to
 * cfdadrug/jkdetail with the id as id.
 */
package com.valderel.android.ui.drug_database.drug_database_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.martindale_database.martindale_detail.MaetindaleDataBase_DetailAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drug and Martindale details: label/value rows of the record; "type" 1 asks the domestic / monograph detail. */
@RunWith(RobolectricTestRunner.class)
public class DrugDetailsSupportResTest {
    /**
     * Held from setUp so each test reads the requests on that backend.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
    }

    @Test
    public void drugDetailShowsTheRecord() {
        Intent i = new Intent(App.app, DrugDataBase_DetailAct.class).putExtra("id", "d1").putExtra("type", "1")
                .putExtra("name", "阿托伐他汀钙片").putExtra("shengchanqiye", "北京嘉林药业");
        DrugDataBase_DetailAct a = Robolectric.buildActivity(DrugDataBase_DetailAct.class, i).setup().get();
        // Waits for a value from the returned record, not just for the request.
        Wait.until(() -> Views.shows(a, "国药准字H20051408"));
        assertTrue(Views.shows(a, "北京嘉林药业"));
        assertEquals("d1", server.sent("cfdadrug/detail").get(0).get("pzwh"));

        // any other type asks the imported detail
        Intent j = new Intent(App.app, DrugDataBase_DetailAct.class).putExtra("id", "d2").putExtra("type", "2")
                .putExtra("name", "阿莫西林胶囊");
        DrugDataBase_DetailAct b = Robolectric.buildActivity(DrugDataBase_DetailAct.class, j).setup().get();
        Wait.until(() -> Views.shows(b, "华北制药"));
        // Only the second activity used jkdetail, so index 0 is its request.
        assertEquals("d2", server.sent("cfdadrug/jkdetail").get(0).get("id"));
    }

    @Test
    public void martindaleDetailShowsTheRecord() {
        Intent i = new Intent(App.app, MaetindaleDataBase_DetailAct.class).putExtra("id", "m2").putExtra("type", "1")
                .putExtra("name", "Amoxicillin").putExtra("cas", "26787-78-0");
        MaetindaleDataBase_DetailAct a = Robolectric.buildActivity(MaetindaleDataBase_DetailAct.class, i).setup().get();
        // The field label inn shows once the record has been rendered.
        Wait.until(() -> Views.shows(a, "inn"));
        assertTrue(Views.shows(a, "26787-78-0"));
        assertEquals("m2", server.sent("martindale/detail").get(0).get("id"));
    }
}
