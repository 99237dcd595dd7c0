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

import com.valderel.android.PALogin;
import com.valderel.android.PAViews;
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
        FakeServer.shared().reset();
    }

    /** The intent the search form builds for the sales database with its conditions. */
    static Intent search(HashMap<String, String> conditions) {
        return new Intent().putExtra("href", "ypxs").putExtra("title", "药品销售").putExtra("is_atc", false)
                .putExtra("commonId", "4").putExtra("data", conditions).putExtra("type", "1").putExtra("label", "市场信息");
    }

    @Test
    public void listShowsTheMatchingRecordsAndTheirCount() throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("company", URLEncoder.encode("示例制药一厂", "UTF-8"));
        InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> PAViews.find(root, "阿司匹林肠溶片") != null);
        assertNotNull(PAViews.find(root, "二甲双胍片"));
        assertNull(PAViews.find(root, "布洛芬缓释胶囊"));
        assertEquals("共2条", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        // the config came first, then page 1 of 15 with the condition
        assertEquals("ypxs", FakeServer.shared().sent("config/view").get(0).get("dbname"));
        assertEquals("1", FakeServer.shared().sent("ypxs").get(0).get("page"));
        assertEquals("15", FakeServer.shared().sent("ypxs").get(0).get("pageSize"));
    }

    @Test
    public void tappingARowOpensItsRecord() throws Exception {
        PALogin.as("testuser", "test1234");
        try {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("name", URLEncoder.encode("布洛芬", "UTF-8"));
            InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
            Wait.until(() -> PAViews.find(a.getWindow().getDecorView(), "布洛芬缓释胶囊") != null);
            PAViews.tap(a.getWindow().getDecorView(), "布洛芬缓释胶囊");
            Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(DBDetailAct.class.getName(), next.getComponent().getClassName());
            DBDetailAct d = Robolectric.buildActivity(DBDetailAct.class, next).setup().get();
            Wait.until(() -> PAViews.find(d.getWindow().getDecorView(), "示例制药二厂") != null);
        } finally {
            App.app.setUserInfo(null);
        }
    }

    @Test
    public void membersFieldIsMaskedUntilTheUserIsAVip() throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("name", URLEncoder.encode("阿司匹林", "UTF-8"));
        InstrumentListAct guest = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        Wait.until(() -> PAViews.find(guest.getWindow().getDecorView(), "阿司匹林肠溶片") != null);
        assertNotNull(PAViews.find(guest.getWindow().getDecorView(), "销售额(万元):查看"));
        assertNull(PAViews.find(guest.getWindow().getDecorView(), "1200"));

        PALogin.as("testuser", "test1234");
        FakeServer.shared().markVip("testuser");
        InstrumentListAct vip = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        Wait.until(() -> PAViews.find(vip.getWindow().getDecorView(), "阿司匹林肠溶片") != null);
        assertNull(PAViews.find(vip.getWindow().getDecorView(), "销售额(万元):查看"));
    }

    @Test
    public void favouriteIsWithdrawnFromTheMenu() throws Exception {
        PALogin.as("testuser", "test1234");
        SharePrenceHelper.setInfo("hrefs", ",ypxs");
        try {
            InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
            a.findViewById(R.id.img_right).performClick();
            Object menu = DBDetailActMenuTest.field(DBDetailActMenuTest.field(a, "mPopRightFuc"), "mPopRight");
            CheckBox favourite = ((CustomPopWindow) menu).getPopupWindow().getContentView().findViewById(R.id.cb_collection);
            assertTrue(favourite.isChecked());
            favourite.performClick();
            Wait.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("ypxs", FakeServer.shared().sent("applist/cancelone").get(0).get("dbname"));
            assertFalse(SharePrenceHelper.getStringData("hrefs").contains("ypxs"));
        } finally {
            SharePrenceHelper.setInfo("hrefs", "");
            App.app.setUserInfo(null);
        }
    }

    @Test
    public void filterNeedsALoginAndAFilterConfig() {
        InstrumentListAct guest = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
        PAViews.enableClicks();
        guest.findViewById(R.id.tv_screen).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        PALogin.as("testuser", "test1234");
        InstrumentListAct user = Robolectric.buildActivity(InstrumentListAct.class, search(new HashMap<>())).setup().get();
        Wait.until(() -> PAViews.find(user.getWindow().getDecorView(), "阿司匹林肠溶片") != null);
        PAViews.enableClicks();
        user.findViewById(R.id.tv_screen).performClick();
        // the sales database has no filter fields
        assertEquals("暂时还没有数据！", ShadowToast.getTextOfLatestToast());
        PAViews.enableClicks();
        App.app.setUserInfo(null);
    }

    @Test
    public void noMatchShowsTheEmptyState() throws Exception {
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("name", URLEncoder.encode("不存在的药", "UTF-8"));
        InstrumentListAct a = Robolectric.buildActivity(InstrumentListAct.class, search(conditions)).setup().get();
        Wait.until(() -> FakeServer.shared().sent("ypxs").size() == 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(PAViews.find(a.getWindow().getDecorView(), "阿司匹林肠溶片"));
    }
}
