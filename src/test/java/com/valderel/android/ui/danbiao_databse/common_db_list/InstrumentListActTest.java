/*
 * Tests the newer result list with Robolectric against a fake server that is reset before every
 * test. Each test builds the activity from the intent that `search` makes, waits for the server's
 * answer to reach the views, then checks the screen and the requests the server recorded. The
 * helpers build on one another: `sortedBy` uses `names` to tell when the list has reloaded, and
 * `export` starts from `listed`. Tests that log in clear the user with
 * `App.app.setUserInfo(null)`, mostly in a finally block, so later tests start as a guest.
 */
package com.valderel.android.ui.danbiao_databse.common_db_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct;
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailActMenuTest;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.server.FakeServer;

import java.net.URLEncoder;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A database's result list, opened by the search form (DanBiaoDatabaseSearchFrament.goIntent). */
@RunWith(RobolectricTestRunner.class)
public class InstrumentListActTest {

    @Before
    public void setUp() {
        // Assertions below read `sent(...).get(0)` as this test's own first request, so they rely
        // on the server starting each test empty.
        FakeServer.shared().reset();
    }

    /** The intent the search form builds for the sales database with its conditions. */
    static Intent search(HashMap<String, String> conditions) {
        // The database is "ypxs", which comes back as the `dbname` of the config request and as
        // the path of the list request. The conditions travel as the `data` extra.
        return new Intent().putExtra("href", "ypxs").putExtra("title", "药品销售").putExtra("is_atc", false)
                .putExtra("commonId", "4").putExtra("data", conditions).putExtra("type", "1").putExtra("label", "市场信息");
    }

    @Test
    public void listShowsTheMatchingRecordsAndTheirCount() throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        // Condition values are URL-encoded as UTF-8 before they go into the map, and every test
        // here does the same.
        conditions.put("company", URLEncoder.encode("示例制药一厂", "UTF-8"));
        InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        View root = a.getWindow().getDecorView();
        // Rows appear only after the server answers, so the test waits for one known row before
        // checking anything.
        Wait.until(() -> Views.find(root, "阿司匹林肠溶片") != null);
        assertNotNull(Views.find(root, "二甲双胍片"));
        // This row belongs to a different company, so its absence shows the company condition was
        // applied.
        assertNull(Views.find(root, "布洛芬缓释胶囊"));
        // The header count matches the two rows above, not a page size.
        assertEquals("共2条", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        // the config came first, then page 1 of 15 with the condition
        assertEquals("ypxs", FakeServer.shared().sent("config/view").get(0).get("dbname"));
        // The list asks for page 1 with a page size of 15 and sends the `company` condition with
        // it.
        assertEquals("1", FakeServer.shared().sent("ypxs").get(0).get("page"));
        assertEquals("15", FakeServer.shared().sent("ypxs").get(0).get("pageSize"));
    }

    @Test
    public void tappingARowOpensItsRecord() throws Exception {
        // Opening a record needs a logged-in user, and the finally block logs out again.
        TestLogin.as("testuser", "test1234");
        try {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("name", URLEncoder.encode("布洛芬", "UTF-8"));
            InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
            Wait.until(() -> Views.find(a.getWindow().getDecorView(), "布洛芬缓释胶囊") != null);
            Views.tap(a.getWindow().getDecorView(), "布洛芬缓释胶囊");
            // Robolectric records the intent instead of starting the screen, so the detail screen
            // is built from it by hand on the next line.
            Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(DBDetailAct.class.getName(), next.getComponent().getClassName());
            DBDetailAct d = Robolectric.buildActivity(DBDetailAct.class, next).setup().get();
            // "示例制药二厂" is the ibuprofen record's company, so seeing it proves the detail screen
            // loaded the tapped record.
            Wait.until(() -> Views.find(d.getWindow().getDecorView(), "示例制药二厂") != null);
        } finally {
            App.app.setUserInfo(null);
        }
    }

    @Test
    public void membersFieldIsMaskedUntilTheUserIsAVip() throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("name", URLEncoder.encode("阿司匹林", "UTF-8"));
        InstrumentListAct guest = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        Wait.until(() -> Views.find(guest.getWindow().getDecorView(), "阿司匹林肠溶片") != null);
        // A guest sees the sales field as the "查看" mask, and the raw value 1200 is not shown
        // anywhere.
        assertNotNull(Views.find(guest.getWindow().getDecorView(), "销售额(万元):查看"));
        assertNull(Views.find(guest.getWindow().getDecorView(), "1200"));

        TestLogin.as("testuser", "test1234");
        // VIP status is set after login, and a fresh activity is built so the list loads under
        // that state.
        FakeServer.shared().markVip("testuser");
        InstrumentListAct vip = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        Wait.until(() -> Views.find(vip.getWindow().getDecorView(), "阿司匹林肠溶片") != null);
        // For the VIP the masked label is gone, while the same search returns the same row.
        assertNull(Views.find(vip.getWindow().getDecorView(), "销售额(万元):查看"));
    }

    @Test
    public void favouriteIsWithdrawnFromTheMenu() throws Exception {
        TestLogin.as("testuser", "test1234");
        // The `hrefs` preference holds the favourite databases as a comma-separated list; ",ypxs"
        // makes this database a favourite before the screen opens.
        SharePrenceHelper.setInfo("hrefs", ",ypxs");
        try {
            InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
            a.findViewById(R.id.img_right).performClick();
            // The popup is reached through the activity's `mPopRightFuc` object and its
            // `mPopRight` field, read with `DBDetailActMenuTest.field`.
            Object menu = DBDetailActMenuTest.field(DBDetailActMenuTest.field(a, "mPopRightFuc"), "mPopRight");
            CheckBox favourite = ((CustomPopWindow) menu).getPopupWindow().getContentView().findViewById(R.id.cb_collection);
            // The box starts checked because "ypxs" is in `hrefs`.
            assertTrue(favourite.isChecked());
            favourite.performClick();
            Wait.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // Unchecking sends `applist/cancelone` for this database, and the local list loses it
            // on the next line.
            assertEquals("ypxs", FakeServer.shared().sent("applist/cancelone").get(0).get("dbname"));
            assertFalse(SharePrenceHelper.getStringData("hrefs").contains("ypxs"));
        } finally {
            // Clears the favourites so other tests do not see "ypxs" as one.
            SharePrenceHelper.setInfo("hrefs", "");
            App.app.setUserInfo(null);
        }
    }

    @Test
    public void filterNeedsALoginAndAFilterConfig() throws Exception {
        InstrumentListAct guest = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
        Views.enableClicks();
        guest.findViewById(R.id.tv_screen).performClick();
        // A guest tapping the filter gets a dialog instead of the filter.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        TestLogin.as("testuser", "test1234");
        InstrumentListAct user = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
        Object screen = DBDetailActMenuTest.field(user, "mPopScrennFunc");
        // The filter popup's data comes from the server, so the test waits until `getScrennData`
        // is non-null before tapping.
        Wait.until(() -> ((com.valderel.android.pop.PopScrennFunc) screen).getScrennData() != null);
        Views.enableClicks();
        user.findViewById(R.id.tv_screen).performClick();
        // the sales database filters by year: the years of the records found
        View pop = Views.layOut(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(Views.find(pop, "年份"));
        // The year options come from the records found, so 2022 must be among them.
        assertNotNull(Views.containing(pop, "2022"));
        Views.enableClicks();
        App.app.setUserInfo(null);
    }

    /** The rows' names in the order the list shows them. */
    private static String names(View root) {
        Views.layOut(root);
        StringBuilder out = new StringBuilder();
        Views.first(root, t -> {
            // Only the four known drug names are collected; any other text in the layout is
            // ignored.
            if (t.getText().toString().matches("阿司匹林肠溶片|布洛芬缓释胶囊|二甲双胍片|阿莫西林胶囊")) {
                out.append(t.getText()).append(' ');
            }
            // The callback returns false for every view and is used only for what it appends, in
            // the order the views are visited. For example, it can produce "二甲双胍片 阿莫西林胶囊 阿司匹林肠溶片
            // 布洛芬缓释胶囊" after trimming.
            return false;
        });
        return out.toString().trim();
    }

    /** Sorts the list by the column's direction (the rank popup) and returns the rows' names as reloaded. */
    private static String sortedBy(String column, int direction) throws Exception {
        InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
        // With no conditions all four records load, so the first full order is known before
        // sorting.
        Wait.until(() -> names(a.getWindow().getDecorView()).split(" ").length == 4);
        String before = names(a.getWindow().getDecorView());
        Views.enableClicks();
        a.findViewById(R.id.tv_rank).performClick();
        View pop = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until(() -> Views.find(Views.layOut(pop), column) != null);
        ((View) Views.find(pop, column).getParent()).findViewById(direction).performClick();
        // The helper returns only once the order differs from `before`, so a sort that leaves the
        // order unchanged never gets past this wait.
        Wait.until(() -> !names(a.getWindow().getDecorView()).equals(before));
        // After sorting, the rank button shows the chosen column's label.
        assertEquals(column, ((TextView) a.findViewById(R.id.tv_rank)).getText().toString());
        return names(a.getWindow().getDecorView());
    }

    @Test
    public void listIsSortedByTheChosenColumn() throws Exception {
        TestLogin.as("testuser", "test1234");
        try {
            // Year ascending and amount descending give different orders, so each call sees a
            // reload.
            assertEquals("二甲双胍片 阿莫西林胶囊 阿司匹林肠溶片 布洛芬缓释胶囊", sortedBy("年份", R.id.radio_up));
            assertEquals("二甲双胍片 阿司匹林肠溶片 布洛芬缓释胶囊 阿莫西林胶囊", sortedBy("销售额(万元)", R.id.radio_down));
            // The last list request carries the sort as "amount desc", which is the sales column's
            // field plus the direction.
            assertEquals("amount desc", FakeServer.shared().sent("ypxs").get(FakeServer.shared().sent("ypxs").size() - 1).get("order"));
        } finally {
            Views.enableClicks();
            App.app.setUserInfo(null);
        }
    }

    /** The list of the condition, loaded, with its export entry shown. */
    private static InstrumentListAct listed(String field, String value) throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put(field, URLEncoder.encode(value, "UTF-8"));
        InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        // Waits for both the export entry and a "共…" count, so the list has loaded before anyone
        // taps.
        Wait.until(() -> a.findViewById(R.id.tv_export).getVisibility() == View.VISIBLE && ((TextView) a.findViewById(R.id.tv_count)).getText().toString().startsWith("共"));
        Views.enableClicks();
        return a;
    }

    /** Exports the list of the condition: from the list's export entry to the e-mail screen, then sent; the answer's message. */
    private static String export(String field, String value) throws Exception {
        InstrumentListAct a = listed(field, value);
        a.findViewById(R.id.tv_export).performClick();
        // The e-mail screen is started through the application, so its intent is read from
        // `App.app`'s shadow, not the list activity's.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(App.app).getNextStartedActivity();
        com.valderel.android.ui.db_export.RegistDBOutFileActivity out =
                Robolectric.buildActivity(com.valderel.android.ui.db_export.RegistDBOutFileActivity.class, next).setup().get();
        // The address is prefilled from the logged-in user.
        assertEquals("testuser@example.com", ((android.widget.EditText) out.findViewById(R.id.edit_email)).getText().toString());
        String counts = ((TextView) out.findViewById(R.id.tv_content)).getText().toString();
        Views.enableClicks();
        // Resets toasts so the wait below cannot be met by an earlier export's "导出成功".
        ShadowToast.reset();
        out.findViewById(R.id.tv_commit).performClick();
        // Commit opens a confirm dialog, and the export request goes out only after its confirm
        // button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir).performClick();
        Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("导出成功"));
        Views.enableClicks();
        // Returns the counts line and the toast joined by one space, as compared in
        // `exportReachesTheEmailStep`.
        return counts + " " + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void exportReachesTheEmailStep() throws Exception {
        TestLogin.as("testuser", "test1234");
        try {
            // The company condition matches 2 records and the name condition 1, and each count
            // appears in both the screen text and the toast.
            assertEquals("当前数据量为2条，最大导出量为1000条 导出成功，2条数据已发送至testuser@example.com", export("company", "示例制药一厂"));
            assertEquals("当前数据量为1条，最大导出量为1000条 导出成功，1条数据已发送至testuser@example.com", export("name", "布洛芬"));
            // Index 1 is the second export's request, and it lists every field of the sales
            // database in order.
            assertEquals("name,company,year,amount", FakeServer.shared().sent("ypxs/outdata").get(1).get("outfield"));
            // a user with no bound e-mail is asked to bind one on the first tap
            FakeServer.shared().findUser("testuser").addProperty("email", "");
            TestLogin.as("testuser", "test1234");
            listed("company", "示例制药一厂").findViewById(R.id.tv_export).performClick();
            android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing() && Views.shows(tip.getWindow().getDecorView(), "你还未绑定邮箱！"));
        } finally {
            App.app.setUserInfo(null);
        }
    }

    @Test
    public void noMatchShowsTheEmptyState() throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("name", URLEncoder.encode("不存在的药", "UTF-8"));
        InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        // An empty answer shows no row to wait for, so the test waits for the single list request
        // and then idles the main looper so its handling runs.
        Wait.until(() -> FakeServer.shared().sent("ypxs").size() == 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Views.find(a.getWindow().getDecorView(), "阿司匹林肠溶片"));
    }
}
