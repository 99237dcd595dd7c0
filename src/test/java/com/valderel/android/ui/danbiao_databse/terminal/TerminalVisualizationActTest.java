/*
 * Runs the terminal sales chart screen and the terminal detail screen against the fake backend.
 * Each test fires the WebView's page-finished hook by hand, because the activities only ask for
 * data after it. The checks read what the fake server received and the last JavaScript pushed into
 * the page. The open helper shows the order the chart screen needs: page finished, first charts
 * pushed, and only then a bridge request for index 3.
 */
package com.valderel.android.ui.danbiao_databse.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.terminal.detail.TerminalDetailAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 全终端销售数据 and a drug's terminal detail: the page's script gets the backend's rows and years through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class TerminalVisualizationActTest {
    /**
     * Set in setUp from TestLogin.server(), so each test reads the request log of that backend.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        // Clears the user logged in by setUp so the next test starts from its own login.
        App.app.setUserInfo(null);
    }

    /**
     * Returns the analy_year of the first request to path whose action matches. It gives an empty
     * string when that request had no year and null when no such request was sent yet. Wait.until
     * treats null as keep polling.
     */
    private static String action(FakeServer s, String path, String action) {
        for (Map<String, String> p : s.sent(path)) {
            if (action.equals(p.get("action"))) {
                return p.get("analy_year") == null ? "" : p.get("analy_year");
            }
        }
        return null;
    }

    /** Opens the screen on the drug name and hands its page the brands' sales (index 3) once the first charts came. */
    private TerminalVisualizationAct open(String name) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", name);
        data.put("page", "2");
        Intent i = new Intent(App.app, TerminalVisualizationAct.class).putExtra("data", data).putExtra("title", "全终端")
                .putExtra("commonId", "9").putExtra("filter", new ArrayList<>()).putExtra("filterArray", new ArrayList<String>());
        TerminalVisualizationAct a = Robolectric.buildActivity(TerminalVisualizationAct.class, i).setup().get();
        WebView web = Views.webView(a.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/echarts/terminal.html");
        Wait.until(() -> "2021".equals(action(server, "terminal/analyList", "pingpai_share")));
        // String.valueOf turns a not yet evaluated script into the text null, so the check does
        // not throw while nothing has been pushed.
        Wait.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"type\":4"));
        // Acts as the page's script asking through the bridge for chart index 3; the answer comes
        // back as a script whose JSON has type 3.
        a.requestData("{\"index\":3}");
        Wait.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"type\":3"));
        return a;
    }

    private static String shown(TerminalVisualizationAct a) {
        return shadowOf(Views.webView(a.getWindow().getDecorView())).getLastEvaluatedJavascript();
    }

    @Test
    public void chartsGetTheSalesOfTheNewestYear() {
        TerminalVisualizationAct a = open("阿莫西林");
        assertTrue(Views.shows(a, "全终端销售数据"));
        // Matches an exact JSON fragment, so the key order, sale then name, and a number without
        // decimals are part of what is checked.
        assertTrue(shown(a).contains("\"sale\":600,\"name\":\"阿莫仙\""));
        Map<String, String> sent = server.sent("terminal/analyList").get(0);
        assertEquals("阿莫西林", sent.get("name"));
        // The page entry of the intent's data map is not forwarded to the list request.
        assertEquals(null, sent.get("page"));
        // the page asks again for one chart through the bridge
        a.requestData("{\"index\":4,\"year\":\"2019\"}");
        Wait.until(() -> server.sent("terminal/analyList").stream().anyMatch(p -> "2019".equals(p.get("analy_year"))));
    }

    @Test
    public void anotherDrugGetsItsOwnBrands() {
        TerminalVisualizationAct a = open("阿托伐他汀");
        assertTrue(shown(a).contains("\"sale\":900,\"name\":\"立普妥\"") && !shown(a).contains("阿莫仙"));
    }

    @Test
    public void detailGetsTheDrugsSalesOfTheYearTheScriptAsks() {
        Intent i = new Intent(App.app, TerminalDetailAct.class).putExtra("href", "terminal").putExtra("title", "全终端销售")
                .putExtra("drug_name", "阿莫西林胶囊").putExtra("standard_ent_name", "华北制药");
        TerminalDetailAct a = Robolectric.buildActivity(TerminalDetailAct.class, i).setup().get();
        WebView web = Views.webView(a.getWindow().getDecorView());
        // The years request carries the drug_name extra as drug_name_eq.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/echarts/terminalDeatil.html");
        Wait.until(() -> "2021".equals(action(server, "terminal/details", "sale")));
        assertEquals("阿莫西林胶囊", server.sent("terminal/years").get(0).get("drug_name_eq"));
        // Index 1 with a year makes the screen ask terminal/details again for that year.
        a.requestData("{\"index\":1,\"year\":\"2019\"}");
        Wait.until(() -> server.sent("terminal/details").stream().anyMatch(p -> "2019".equals(p.get("analy_year"))));
    }
}
