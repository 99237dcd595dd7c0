/*
 * Robolectric test of the tender database search screen. setUp starts the fake backend and logs a
 * test user in. open() launches the screen for the "zhongbiao" database and waits until the form
 * the backend configures shows. The test then fills the name field through the fragment's adapter
 * and taps search. It checks that the started intent targets the list screen and carries the same
 * href and the entered name in its data map. tearDown clears the user so later tests start logged
 * out.
 */
package com.valderel.android.ui.tender_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.adapter.AdapterSearchDataBase;
import com.valderel.android.base.App;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.tender_database.tender_db_list.TenderDataBaseListAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;

/** 中标数据库 (older search screen): the form the backend configures for "zhongbiao", and the search. */
@RunWith(RobolectricTestRunner.class)
public class TenderDataBaseActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        Views.enableClicks();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static TenderDataBaseAct open() {
        Intent i = new Intent(App.app, TenderDataBaseAct.class).putExtra("href", "zhongbiao");
        TenderDataBaseAct a = Robolectric.buildActivity(TenderDataBaseAct.class, i).setup().get();
        Wait.until(() -> Views.shows(a, "通用名"));
        return a;
    }

    private static AdapterSearchDataBase adapter(TenderDataBaseAct a) throws Exception {
        // Reads the private adapter field of the first attached fragment by reflection. This
        // assumes the form fragment is at index 0, and it throws NoSuchFieldException if that
        // fragment has no field named "adapter".
        Object f = a.getSupportFragmentManager().getFragments().get(0);
        Field field = f.getClass().getDeclaredField("adapter");
        field.setAccessible(true);
        return (AdapterSearchDataBase) field.get(f);
    }

    /** The job: the form shows and the typed name opens the tender list with it. */
    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheTenderList() throws Exception {
        TenderDataBaseAct a = open();
        assertTrue(Views.shows(a, "中标数据库"));
        // The value is set on the model row whose name is "name", not typed into a view, so search
        // reads it from the adapter's data. The last assertion expects it under the key "name" in
        // the data extra.
        for (SearchDataBaseModel.DataBean.NormalBean b : adapter(a).getDataList()) {
            if ("name".equals(b.getName())) {
                b.setTableName("阿莫西林");
            }
        }
        a.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TenderDataBaseListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("zhongbiao", next.getStringExtra("href"));
        assertEquals("阿莫西林", ((HashMap<String, String>) next.getSerializableExtra("data")).get("name"));
    }
}
