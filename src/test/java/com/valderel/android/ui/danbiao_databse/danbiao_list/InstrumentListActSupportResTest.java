/*
 * Tests the older result list, opened with `href` "ypjg", a title and the search conditions as
 * `data`. Each test logs in, builds the list through `open`, waits for the server's rows, then
 * checks the views and the recorded requests. One test changes the server's `old-lists` data
 * before opening, to add fields to the config and values to a row.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsAct;
import com.valderel.server.FakeServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older result list, opened by the search form (href, title, data = the search conditions). */
@RunWith(RobolectricTestRunner.class)
public class InstrumentListActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /**
     * Unlike the newer list's tests, the keyword goes into the `name` condition without
     * URL-encoding.
     */
    static InstrumentListAct open(String keyword) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", keyword);
        Intent i = new Intent().putExtra("href", "ypjg").putExtra("title", "药品价格").putExtra("data", data);
        return Robolectric.buildActivity(InstrumentListAct.class, i).setup().get();
    }

    /** The job: config first, then page 1 of the rows holding the keyword, and their count. */
    @Test
    public void listsTheRowsOfTheSearch() {
        InstrumentListAct a = open("阿莫西林");
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "阿莫西林胶囊") != null);
        // Both amoxicillin rows match the keyword, and the ibuprofen row is left out.
        assertTrue(Views.shows(root, "阿莫西林颗粒"));
        assertNull(Views.find(root, "布洛芬缓释胶囊"));
        assertEquals("共2条", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("ypjg", server.sent("config/view").get(0).get("dbname"));
        // The first list request asks for page 1.
        assertEquals("1", server.sent("ypjg").get(0).get("page"));
    }

    /** Two fields of one slot whose names share their first letters each show their own value. */
    @Test
    public void fieldsWithACommonPrefixShowEachTheirValue() {
        // The edits below change the server's data in place, so they must come before `open`
        // issues its requests.
        JsonObject old = server.data("old-lists").getAsJsonObject();
        JsonArray conf = old.getAsJsonObject("config").getAsJsonObject("ypjg").getAsJsonArray("tableconf");
        // Both new fields get the same `sort` value "3", which puts them in one slot. Their names
        // share the prefix "pizhun".
        conf.add(JsonParser.parseString("{\"field\": \"pizhunwenhao\", \"label\": \"批准文号\", \"sort\": \"3\"}"));
        conf.add(JsonParser.parseString("{\"field\": \"pizhunriqi\", \"label\": \"批准日期\", \"sort\": \"3\"}"));
        // The values go into the first "ypjg" row, the one the "阿莫西林胶囊" search returns.
        JsonObject row = old.getAsJsonArray("ypjg").get(0).getAsJsonObject();
        row.addProperty("pizhunwenhao", "国药准字H13023964");
        row.addProperty("pizhunriqi", "2020-05-20");
        InstrumentListAct a = open("阿莫西林胶囊");
        View root = a.getWindow().getDecorView();
        // Each label must show beside its own value, so a mix-up between the two fields would fail
        // one of these checks.
        Wait.until(() -> Views.shows(root, "批准日期:2020-05-20"));
        assertTrue(Views.shows(root, "批准文号:国药准字H13023964"));
    }

    /** A row opens the record's detail screen with the config's fields. */
    @Test
    public void aRowOpensItsRecord() {
        InstrumentListAct a = open("布洛芬");
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "布洛芬缓释胶囊") != null);
        View row = Views.find(root, "布洛芬缓释胶囊");
        // Climbs from the name's text view to the item view that sits directly in the
        // RecyclerView, so `liner_00` is looked up within that row only.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.liner_00).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InstrumentDataBaseDetilsAct.class.getName(), next.getComponent().getClassName());
        // The detail intent carries the record's id and the database.
        assertEquals("j2", next.getStringExtra("id"));
        assertEquals("ypjg", next.getStringExtra("href"));
    }

    /** Export is a member's feature (rule 4): a user who is no VIP meets the VIP pop. */
    @Test
    public void exportNeedsVip() {
        InstrumentListAct a = open("阿莫西林");
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "阿莫西林胶囊") != null);
        // The export button here is `tv_daochu`, and the user is logged in but not a VIP.
        a.findViewById(R.id.tv_daochu).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Views.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该功能需要VIP"));
    }

    /** No row holds the keyword: the empty state, and a count of 0. */
    @Test
    public void noMatchShowsTheEmptyState() {
        InstrumentListAct a = open("不存在的药");
        // Waits for the list request before the count check, so "共0条" is read from the server's
        // empty answer and not from a blank start.
        Wait.until(() -> server.sent("ypjg").size() > 0);
        Wait.until(() -> "共0条".equals(((TextView) a.findViewById(R.id.tv_count)).getText().toString()));
    }
}
