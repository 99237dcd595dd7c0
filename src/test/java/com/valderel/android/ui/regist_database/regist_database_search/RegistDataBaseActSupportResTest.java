/*
 * Drives the older search screen for the zhuce database. open waits for the server-configured
 * form, and rows and row read the search tab's adapter by reflection. search taps the button and
 * returns the condition map handed to the result list. The tests set row values on the models
 * directly, then check which keys the map carries for a member and for a VIP.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;

/** 药品注册与受理 (older search screen): the form the backend configures for "zhuce", and a search that opens the result list. */
@RunWith(RobolectricTestRunner.class)
public class RegistDataBaseActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static RegistDataBaseAct open() {
        Intent i = new Intent(App.app, RegistDataBaseAct.class).putExtra("href", "zhuce").putExtra("title", "药品注册与受理");
        RegistDataBaseAct a = Robolectric.buildActivity(RegistDataBaseAct.class, i).setup().get();
        // The form rows come from the config/search request, so open returns only once the name
        // row's label is shown.
        Wait.until(() -> Views.shows(a, "药品名称"));
        return a;
    }

    /** The form rows of the search tab's adapter. */
    private static java.util.List<SearchDataBaseModel.DataBean.NormalBean> rows(RegistDataBaseAct a) throws Exception {
        // The first fragment is the search tab; its private adapter field holds the row models.
        Object f = a.getSupportFragmentManager().getFragments().get(0);
        Field field = f.getClass().getDeclaredField("adapter");
        field.setAccessible(true);
        return ((AdapterSearchDataBase) field.get(f)).getDataList();
    }

    private static SearchDataBaseModel.DataBean.NormalBean row(RegistDataBaseAct a, String name) throws Exception {
        for (SearchDataBaseModel.DataBean.NormalBean b : rows(a)) {
            // Rows are matched by field name, not shown label; null means the form holds no such
            // row for this user.
            if (name.equals(b.getName())) {
                return b;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> search(RegistDataBaseAct a) {
        // The click starts the result list; Robolectric records the intent instead of launching
        // it, so its extras can be read back.
        a.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegistDataBaseList.class.getName(), next.getComponent().getClassName());
        assertEquals("zhuce", next.getStringExtra("href"));
        // The map travels as a Serializable extra, hence the unchecked cast.
        return (HashMap<String, String>) next.getSerializableExtra("data");
    }

    /** The job: the form shows, and the typed name goes to the result list with the exact-match key of 受理号. */
    @Test
    public void searchOpensTheListWithTheTypedConditions() throws Exception {
        TestLogin.as("testuser", "test1234");
        RegistDataBaseAct a = open();
        assertTrue(Views.shows(a, "药品注册与受理"));
        assertEquals("zhuce", server.sent("config/search").get(0).get("dbname"));
        // The value is set on the row model directly, without touching the input view.
        row(a, "name").setTableName("布洛芬");
        HashMap<String, String> data = search(a);
        assertEquals("布洛芬", data.get("name"));
        // shoulihao_eq is present although that row was never filled, so the map carries its
        // exact-match key anyway.
        assertTrue(data.containsKey("shoulihao_eq"));
        // Without VIP, no words key is built.
        assertFalse(data.containsKey("words"));
    }

    /** The rule: the high conditions are offered and sent (as "words") only to a VIP. */
    @Test
    public void highConditionsOnlyForVip() throws Exception {
        TestLogin.as("testuser", "test1234");
        RegistDataBaseAct guest = open();
        // For a member without VIP, the high-condition row is not in the form at all.
        assertEquals(null, row(guest, "qiyemingcheng"));

        // After the VIP mark, the user logs in again so the app gets the new status, and the form
        // is waited on until the high row appears.
        server.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        Views.enableClicks();
        RegistDataBaseAct vip = open();
        Wait.until(() -> row(vip, "qiyemingcheng") != null);
        row(vip, "qiyemingcheng").setTableName("示例");
        // A high condition becomes _and+ followed by field=value; with qiyemingcheng set to 示例,
        // words is _and+qiyemingcheng=示例.
        assertEquals("_and+qiyemingcheng=示例", search(vip).get("words"));
    }
}
