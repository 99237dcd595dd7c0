/*
 * Opens the older multi-table list with a search map and an href, and checks four things: the rows
 * and count the backend returns, a row opening its detail, the sort popup reloading in the chosen
 * order, and export being gated by VIP status. Each test goes through open, which waits until the
 * count line is filled. TestLogin supplies the server in setUp, and the user is cleared afterward.
 */
package com.valderel.android.ui.baojianshipin_database.baojianshipin_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsAct;
import com.valderel.android.ui.regist_database.regist_database_search.RegistDBOutFileActivity;
import com.valderel.server.FakeServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older list of the multi-table databases (report, qxzhuce), opened from their search screen with the search map. */
@RunWith(RobolectricTestRunner.class)
public class BaoJianShiPingDBListActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        // Views.enableClicks is called before the tests perform clicks, and again before the
        // second activity in the export test.
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /**
     * Builds the intent the search screen sends, with the search map under "data", and returns
     * only after the count line starts with 共.
     */
    private static BaoJianShiPingDBListAct open(String href, HashMap<String, String> data) {
        Intent i = new Intent(App.app, BaoJianShiPingDBListAct.class)
                .putExtra("data", data).putExtra("href", href).putExtra("title", "医疗器械注册");
        BaoJianShiPingDBListAct a = Robolectric.buildActivity(BaoJianShiPingDBListAct.class, i).setup().get();
        TextView count = a.findViewById(R.id.tv_count);
        Wait.until(() -> count.getText().toString().startsWith("共"));
        return a;
    }

    /** The job: the rows the backend finds for the search map, their count, and the filter built from the reply's groups. */
    @Test
    public void showsTheFoundRowsAndTheirFilter() {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", "输液");
        // The map's "name" entry is sent as the list request's name parameter, as the assertion
        // below on the qxzhuce request checks.
        BaoJianShiPingDBListAct a = open("qxzhuce", data);
        assertEquals("共2条", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        Wait.until(() -> Views.shows(a, "一次性使用输液器"));
        assertTrue(Views.shows(a, "国械注准20153660001"));
        // Rows keep the reply's order: the second entry in the adapter is the second row.
        assertEquals("医用输液泵", a.adapter.getDataList().get(1).getName());
        // The filter button shows once the reply's groups have been used to build the filter.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_screen).getVisibility());
        assertEquals("输液", server.sent("qxzhuce").get(0).get("name"));
        assertEquals("qxzhuce", server.sent("config/view").get(0).get("dbname"));
    }

    /** A row opens the multi-table detail with its href and id. */
    @Test
    public void rowOpensItsDetail() {
        BaoJianShiPingDBListAct a = open("report", new HashMap<>());
        Wait.until(() -> Views.shows(a, "阿托伐他汀钙片"));
        Views.tapRow(a.getWindow().getDecorView(), "阿托伐他汀钙片");
        // The detail is started without a result, so it is read with getNextStartedActivity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DuoBiaoDetilsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("report", next.getStringExtra("href"));
        assertEquals("r1", next.getStringExtra("id"));
    }

    /** Sorting: the popup lists the config's sortable columns, and a direction reloads the rows in that order. */
    @Test
    public void sortPopupReloadsInTheChosenOrder() {
        BaoJianShiPingDBListAct a = open("qxzhuce", new HashMap<>());
        // The rank button becomes visible only after the config arrives; before that the popup
        // would have no columns to list.
        Wait.until(() -> a.findViewById(R.id.tv_rank).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tv_rank).performClick();
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until(() -> Views.find(pop, "名称") != null);
        ((View) Views.find(pop, "名称").getParent()).findViewById(R.id.radio_down).performClick();
        // Reads only the latest qxzhuce request, because earlier loads are recorded too; choosing
        // descending on name gives order "name desc".
        Wait.until(() -> "name desc".equals(server.sent("qxzhuce").get(server.sent("qxzhuce").size() - 1).get("order")));
        // After the choice, the rank button's text shows the chosen column's label.
        assertEquals("名称", ((TextView) a.findViewById(R.id.tv_rank)).getText().toString());
    }

    /** Export is a member's action: a user who is not VIP meets the gate, a VIP goes to the export screen. */
    @Test
    public void exportIsGatedByMembership() {
        // Logged in but not yet VIP.
        TestLogin.as("testuser", "test1234");
        BaoJianShiPingDBListAct a = open("qxzhuce", new HashMap<>());
        Wait.until(() -> a.findViewById(R.id.tv_rank).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tv_export).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("开通vip", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        // The gate dialog replaces navigation, so no activity is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Marks the account VIP on the server and logs in again, so the user info the app holds
        // reflects the change.
        server.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        Views.enableClicks();
        BaoJianShiPingDBListAct b = open("qxzhuce", new HashMap<>());
        Wait.until(() -> b.findViewById(R.id.tv_rank).getVisibility() == View.VISIBLE);
        b.findViewById(R.id.tv_export).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(RegistDBOutFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qxzhuce", next.getStringExtra("url"));
        // Export receives the href under "url" and a num of 3.
        assertEquals(3, next.getIntExtra("num", 0));
    }
}
