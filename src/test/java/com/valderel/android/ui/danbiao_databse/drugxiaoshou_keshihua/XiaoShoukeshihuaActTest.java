/*
 * Opens XiaoShoukeshihuaAct the way the list screen does, with a name in its "data" map, and
 * checks the charts and header counts built from the ypxs/visualization answer. Each test reads
 * the chart options (web00, web02, web03) as strings, so its assertions match the exact option
 * text the activity writes. A test user logs in before each test and is cleared after it.
 */
package com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/** 药品销售 智能分析: the header counts from ypxs/visualization, asked with the list's query. */
@RunWith(RobolectricTestRunner.class)
public class XiaoShoukeshihuaActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        // Clearing the user keeps a logged-in state from carrying into other tests that expect a
        // guest.
        App.app.setUserInfo(null);
    }

    /**
     * Builds the intent with every extra the list passes: commonId 5, a non-ATC query and empty
     * filter lists. Only the name differs between tests, and the name is what the request carries.
     */
    private static XiaoShoukeshihuaAct open(String name) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", name);
        // as common_db_list.InstrumentListAct starts it
        Intent i = new Intent(App.app, XiaoShoukeshihuaAct.class).putExtra("data", data).putExtra("commonId", "5")
                .putExtra("is_atc", false).putExtra("title", "药品销售").putExtra("filter", new ArrayList<>())
                .putExtra("filterArray", new ArrayList<String>());
        return Robolectric.buildActivity(XiaoShoukeshihuaAct.class, i).setup().get();
    }

    @Test
    public void showsTheSalesCounts() {
        XiaoShoukeshihuaAct a = open("阿莫西林");
        Wait.until(() -> Views.shows(a, "品种数") && Views.shows(a, "治疗领域"));
        // The first visualization request must carry the name from the intent, which shows the
        // query is the list's own.
        assertEquals("阿莫西林", com.valderel.server.FakeServer.shared().sent("ypxs/visualization").get(0).get("name"));
        // web00's option is filled only after the answer arrives, hence the wait. String.valueOf
        // keeps the check from failing on a null option before then.
        Wait.until(() -> String.valueOf(a.web00.getJsonOption()).contains("[\"阿莫西林胶囊\"]"));
        assertTrue(Views.texts(a.getWindow().getDecorView()).contains("治疗领域|总计1个") && a.web03.getJsonOption().contains("data:[{value:1.00,name:'抗感染药'},]"));
    }

    @Test
    public void anotherNameShowsItsOwnSales() {
        XiaoShoukeshihuaAct a = open("片");
        // The name 片 matches two products, whose volumes 2100 and 1200 appear in that order in
        // web00's data.
        Wait.until(() -> String.valueOf(a.web00.getJsonOption()).contains("data:[2100,1200]"));
        assertFalse(a.web00.getJsonOption().contains("阿莫西林"));
        // two ATC classes: 阿司匹林肠溶片 and 二甲双胍片
        assertTrue(Views.texts(a.getWindow().getDecorView()).contains("治疗领域|总计2个")
                && a.web03.getJsonOption().contains("data:[{value:1.00,name:'血液和造血器官'},{value:1.00,name:'消化道及代谢'},]"));
        assertFalse(a.web03.getJsonOption().contains("抗感染药"));
    }

    /** A year with no sales followed by another: the yearly chart shows no change for the next year, and no crash. */
    @Test
    public void aYearWithoutSalesShowsNoChangeForTheNext() throws Exception {
        XiaoShoukeshihuaAct a = open("阿莫西林");
        Wait.until(() -> Views.shows(a, "品种数"));
        // Feeds a hand-made answer straight to getkeshihuadata. Year 2021 sold 0 and 2022 sold
        // 530, so the change for 2022 has a zero base.
        a.getkeshihuadata(com.valderel.android.util.JsonUtils.jsonToObject("{\"code\":200,\"data\":{\"ndxx\":"
                + "[{\"year\":\"2021\",\"salesvolume\":\"0\"},{\"year\":\"2022\",\"salesvolume\":\"530\"}]}}", XiaoShouModel.class));
        // Both years read '--' in web02: no change figure is shown for the year after a zero, and
        // the option still builds.
        assertTrue(a.web02.getJsonOption().contains("data:['--', '--']"));
    }
}
