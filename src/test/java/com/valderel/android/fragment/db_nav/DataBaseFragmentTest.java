package com.valderel.android.fragment.db_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.db_nav_search.DataBaseSearchAct;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The databases tab (MainAct's third tab): the catalogue from config/getNav, its groups, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseFragmentTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /** Adds the tab to a host as MainAct does. */
    static FragmentActivity show(DataBaseFragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    @Test
    public void catalogueShowsGroupsAndOpensTheDatabaseSearch() {
        FragmentActivity host = show(new DataBaseFragment());
        View root = host.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "药品注册与受理") != null);
        assertNotNull(Views.find(root, "药品研发"));
        assertNotNull(Views.find(root, "市场信息"));
        // the first entry's groups only
        assertNull(Views.find(root, "药品销售"));

        Views.tapRow(root, "市场信息");
        Wait.until(() -> Views.find(root, "药品销售") != null);
        assertNull(Views.find(root, "药品注册与受理"));

        Views.tapRow(root, "药品销售");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonDBSearchBaseAct.class.getName(), next.getComponent().getClassName());
        assertEquals("ypxs", next.getStringExtra("href"));
        assertEquals("药品销售", next.getStringExtra("title"));
        assertEquals("4", next.getStringExtra("commonId"));
        // the catalogue is cached with its pinyin keys for the search screen
        assertNotNull(SharePrenceHelper.getStringData("data_guide"));

        // a click of an earlier test class can leave ButterKnife's click guard shut
        Views.enableClicks();
        host.findViewById(R.id.tv).performClick();
        // lets ButterKnife's click guard run again
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(DataBaseSearchAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestWithoutCacheShowsNoCatalogue() {
        FakeServer.shared().answerCode("config/getNav", 11016);
        FragmentActivity first = show(new DataBaseFragment());
        Wait.until(() -> FakeServer.shared().sent("config/getNav").size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Views.find(first.getWindow().getDecorView(), "药品研发"));

    }
}
