/*
 * Opens the tender analysis activity with a drug name and checks three things against the fake
 * backend: the summary tiles, the drug ranking chart and the switch between tabs. The helpers
 * reach into the activity's ZhongBiaoKSHAnalysis fragment. tiles forces a layout on each header
 * page before searching it, and ranking reads the chart option of web00. Each test logs in first
 * and clears the user afterwards.
 */
package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/** 药品中标 智能分析 (ZhongBiaoKSHAnalysis) and its 药品/企业 tabs (WinDidDbDurg/CommAnalyzeFragment). */
@RunWith(RobolectricTestRunner.class)
public class ZhongBiaoKSHActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /** Started as AnaylysisDBListFragment starts it. */
    private static ZhongBiaoKSHAct open(String name) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", name);
        Intent i = new Intent(App.app, ZhongBiaoKSHAct.class).putExtra("data", data)
                .putExtra("filter", new ArrayList<>()).putExtra("filterArray", new ArrayList<String>())
                .putExtra("is_atc", false).putExtra("commonId", "3").putExtra("title", "药品中标");
        return Robolectric.buildActivity(ZhongBiaoKSHAct.class, i).setup().get();
    }

    /** The tiles of the header pager, laid out at a page's size (the pager leaves its pages 0 high here). */
    private static boolean tiles(ZhongBiaoKSHAct a, String... texts) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhongBiaoKSHAnalysis && ((ZhongBiaoKSHAnalysis) f).mPagerList != null) {
                // found grows by one for each page on which each text shows, and after the loop it
                // is compared with the number of texts.
                int found = 0;
                for (Object o : ((ZhongBiaoKSHAnalysis) f).mPagerList) {
                    View page = (View) o;
                    // An exact 320 by 400 measure and layout give each page a size, so Views.shows
                    // can find its texts.
                    page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                    page.layout(0, 0, 320, 400);
                    for (String t : texts) {
                        if (Views.shows(page, t)) {
                            found++;
                        }
                    }
                }
                return found == texts.length;
            }
        }
        // False while the fragment is missing or has not built its pages, so Wait.until keeps
        // polling.
        return false;
    }

    @Test
    public void showsTheTenderCountsAndSwitchesTabs() {
        ZhongBiaoKSHAct a = open("阿莫西林");
        Wait.until(() -> tiles(a, "中标数量", "中标地区", "中标价格", "20.10"));
        // The aggregate request carries the drug name taken from the data extra.
        assertEquals("阿莫西林", FakeServer.shared().sent("yaopinzhongbiao/aggs").get(0).get("name"));
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // Tab 1 brings the drug precision analysis and tab 2 the company one; the right label of
        // the title bar stays hidden.
        tabs.getTabAt(1).select();
        Wait.until(() -> Views.shows(a, "药品-精准分析"));
        tabs.getTabAt(2).select();
        Wait.until(() -> Views.shows(a, "企业-精准分析"));
        assertFalse(a.findViewById(R.id.comm_right_lable).isShown());
    }

    /** The drug ranking (web00) of the analysis tab. */
    private static String ranking(ZhongBiaoKSHAct a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhongBiaoKSHAnalysis && ((ZhongBiaoKSHAnalysis) f).web00 != null) {
                // String.valueOf turns an option not yet set into the text null, which matches no
                // drug name.
                return String.valueOf(((ZhongBiaoKSHAnalysis) f).web00.getJsonOption());
            }
        }
        return "";
    }

    @Test
    public void anotherDrugGivesItsOwnCountsAndRanking() {
        ZhongBiaoKSHAct a = open("阿莫西林");
        Wait.until(() -> ranking(a).contains("阿莫西林颗粒"));
        // The series data is checked as written in the option string, with a space after the
        // comma.
        assertTrue(ranking(a).contains("data:[1, 2]"));
        // A second activity with another name must show counts and ranking from its own request,
        // with nothing left over from the first.
        ZhongBiaoKSHAct b = open("头孢");
        Wait.until(() -> tiles(b, "中标价格", "12.50") && ranking(b).contains("头孢克肟片"));
        assertFalse(ranking(b).contains("阿莫西林"));
    }
}
