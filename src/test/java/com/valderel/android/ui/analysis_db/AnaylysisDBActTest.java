/*
 * Opens AnaylysisDBAct with the extras the result list passes. Tests check four things: the first
 * tab's totals and the request behind them, the second tab's title and product, the membership
 * offer that replaces the charts when a "visualization" rule is given, and the fragment count
 * after recreation. The server is set up before each test, and user info is cleared afterward so
 * the one logged-in test leaves no user behind.
 */
package com.valderel.android.ui.analysis_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.fragment.anaylysis_db_list_fragment.left.AnaylysisDBLeftFragment;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.server.FakeServer;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The analysis of a pqf result list (opened by the list's analyse entry, AnaylysisDBListFragment): three tabs of charts. */
@RunWith(RobolectricTestRunner.class)
public class AnaylysisDBActTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /** The intent the list builds; a "visualization" rule goes with it when the config withholds the charts. */
    static AnaylysisDBAct<?> open(ConfigViewModel.DataBean.NorulesBean.NoPerssionBean rule) {
        // The "name" entry is what the first tab's pqf/visualization request carries as its "name"
        // parameter.
        HashMap<String, String> data = new HashMap<>();
        data.put("name", "阿托伐他汀");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnaylysisDBAct.class).putExtra("data", data)
                .putExtra("commonId", "7").putExtra("filterArray", new ArrayList<String>()).putExtra("is_atc", false)
                .putExtra("title", "药品批签发");
        // Without a rule the charts load. With one, the screen shows the rule's tips and offer
        // instead.
        if (rule != null) {
            i.putExtra("visualization", rule);
        }
        return Robolectric.buildActivity(AnaylysisDBAct.class, i).setup().get();
    }

    /** A rotation leaves one first-tab fragment in the container, not the restored one beside a new one. */
    @Test
    public void rotationKeepsOneFragmentPerTab() {
        // Open(null) is used only for its intent. A second controller is built from that intent so
        // recreate() can be called on it.
        ActivityController<AnaylysisDBAct> c = Robolectric.buildActivity(AnaylysisDBAct.class, open(null).getIntent()).setup();
        c.recreate();
        AnaylysisDBAct<?> a = c.get();
        // Runs the transactions queued during recreation, so the count below sees the final set of
        // fragments.
        a.getSupportFragmentManager().executePendingTransactions();
        // Exactly one first-tab fragment may remain after recreation.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnaylysisDBLeftFragment).count());
    }

    @Test
    public void firstTabShowsTheTotalsOfTheList() {
        AnaylysisDBAct<?> a = open(null);
        // The "2" in the total comes from the server's result, so the test waits for that response
        // to be displayed.
        Wait.until(() -> Views.shows(a, "总计2个"));
        assertTrue(Views.shows(a, "检品数量"));
        assertEquals("筛选", ((TextView) a.findViewById(R.id.comm_right_lable)).getText().toString());
        // The first visualization request carries the drug name from the intent's data map.
        assertEquals("阿托伐他汀", FakeServer.shared().sent("pqf/visualization").get(0).get("name"));
    }

    @Test
    public void secondTabShowsTheMostViewedProduct() {
        AnaylysisDBAct<?> a = open(null);
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals("检品分析", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        Wait.until(() -> Views.shows(a, "阿托伐他汀钙片") && Views.shows(a, "检品规格"));
    }

    @Test
    public void withheldChartsShowTheMembershipOffer() {
        TestLogin.as("testuser", "test1234");
        ConfigViewModel.DataBean.NorulesBean.NoPerssionBean rule = new Gson().fromJson(
                "{\"action\":\"visualization\",\"tips\":\"开通VIP查看可视化\",\"rule\":1}", ConfigViewModel.DataBean.NorulesBean.NoPerssionBean.class);
        // This rule's tips text is what the screen is expected to display in place of the charts.
        AnaylysisDBAct<?> a = open(rule);
        Wait.until(() -> true);
        assertTrue(Views.shows(a, "开通VIP查看可视化"));
        // Both the rule's tips and the offer button are shown, the filter entry is hidden, and no
        // visualization request was sent.
        assertTrue(Views.shows(a, "立即开通"));
        assertFalse(Views.shows(a, "筛选"));
        assertTrue(FakeServer.shared().sent("pqf/visualization").isEmpty());
    }
}
