package com.valderel.android.ui.regist_database.database_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.valderel.android.PALogin;
import com.valderel.android.PAViews;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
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
        server = PALogin.server();
        SharePrenceHelper.setInfo("hrefs", "");
        PALogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        SharePrenceHelper.setInfo("hrefs", "");
        App.app.setUserInfo(null);
    }

    private static DataBase_DetailAct open() {
        Intent i = new Intent(App.app, DataBase_DetailAct.class).putExtra("regsit_database_id", "z1")
                .putExtra("shoulihao", "CXHL2000001").putExtra("name", "阿司匹林肠溶片")
                .putExtra("labe", "化药,新药").putExtra("title", "药品注册与受理");
        return Robolectric.buildActivity(DataBase_DetailAct.class, i).setup().get();
    }

    /** The job: the record's header and the detail the backend holds for its id. */
    @Test
    public void showsTheRecord() {
        DataBase_DetailAct a = open();
        Wait.until(() -> !server.sent("zhuce/z1").isEmpty());
        assertTrue(PAViews.shows(a, "CXHL2000001"));
        assertTrue(PAViews.shows(a, "阿司匹林肠溶片"));
        assertTrue(PAViews.shows(a, "化药"));
        assertTrue(PAViews.shows(a, "药品注册与受理"));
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
}
