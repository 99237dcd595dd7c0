package com.valderel.android.ui.regist_database.database_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The older registration detail (DataBase_DetailAct), opened as its callers (subscription lists) open it. */
@RunWith(RobolectricTestRunner.class)
public class DataBase_DetailActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        SharePrenceHelper.setInfo("hrefs", "");
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setAdDataBean2(null);
        SharePrenceHelper.setInfo("hrefs", "");
        App.app.setUserInfo(null);
    }

    private static DataBase_DetailAct open() {
        return open("z1", "CXHL2000001", "阿司匹林肠溶片");
    }

    private static DataBase_DetailAct open(String id, String shoulihao, String name) {
        // the callers hand on the database's detail fields (config/view's infoconf)
        java.util.ArrayList<?> fields = new com.google.gson.Gson().fromJson(TestLogin.server().data("regist-db").getAsJsonObject()
                .getAsJsonObject("config").get("infoconf"), new com.google.gson.reflect.TypeToken<java.util.ArrayList<
                com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel.DataBean.InfoconfBean>>() { }.getType());
        Intent i = new Intent(App.app, DataBase_DetailAct.class).putExtra("regsit_database_id", id).putExtra("tableconf", fields)
                .putExtra("shoulihao", shoulihao).putExtra("name", name)
                .putExtra("labe", "化药,新药").putExtra("title", "药品注册与受理");
        return Robolectric.buildActivity(DataBase_DetailAct.class, i).setup().get();
    }

    /** The texts the screen shows when laid out on a tall screen (the detail's list lays out the rows that fit). */
    private static String laidOut(DataBase_DetailAct a) {
        return Views.texts(Views.layOut(a.getWindow().getDecorView()));
    }

    /** The job: the record's header and the fields the backend holds for its id (the company only the record has). */
    @Test
    public void showsTheRecord() {
        DataBase_DetailAct a = open();
        Wait.until(() -> laidOut(a).contains("示例制药有限公司"));
        assertTrue(Views.shows(a, "CXHL2000001"));
        assertTrue(Views.shows(a, "阿司匹林肠溶片"));
        assertTrue(Views.shows(a, "化药"));
        assertTrue(Views.shows(a, "药品注册与受理"));
        assertFalse(laidOut(a).contains("测试药业股份公司"));
        DataBase_DetailAct other = open("z2", "CYHS2000002", "布洛芬缓释胶囊");
        Wait.until(() -> laidOut(other).contains("测试药业股份公司"));
        assertFalse(laidOut(other).contains("示例制药有限公司"));
    }

    /** Opened with "to_main" (as PopDataBase opens database screens): leaving starts the main screen and closes this one. */
    @Test
    public void leavingWithToMainClosesTheScreen() {
        DataBase_DetailAct a = open();
        a.getIntent().putExtra("to_main", true);
        a.finish();
        assertEquals("com.valderel.android.ui.main.MainAct", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The menu's favourite box: checking it keeps the database "zhuce" among the user's favourites. */
    @Test
    public void favouriteIsKept() throws Exception {
        DataBase_DetailAct a = open();
        Field f = DataBase_DetailAct.class.getDeclaredField("pop");
        f.setAccessible(true);
        CheckBox box = ((CustomPopWindow) f.get(a)).getPopupWindow().getContentView().findViewById(R.id.cb_collection);
        box.performClick();
        Wait.until(() -> SharePrenceHelper.getStringData("hrefs").contains("zhuce"));
        assertEquals("zhuce", server.sent("applist/addone").get(0).get("dbname"));
        assertTrue(box.isChecked());
    }

    /** With the database ads the app stores at start (the backend has no detail ad), the record still shows, without a banner. */
    @Test
    public void showsTheRecordWithTheAdsStoredAtStart() {
        // as GuidePresenter.getAdList stores them for a user with has_db_ad 1
        App.app.setAdDataBean2(ApiClient.retrofit().create(ApiStores.class).getAdList().blockingFirst().getData());
        DataBase_DetailAct a = open();
        Wait.until(() -> laidOut(a).contains("示例制药有限公司"));
        assertTrue(Views.shows(a, "阿司匹林肠溶片"));
    }
}
