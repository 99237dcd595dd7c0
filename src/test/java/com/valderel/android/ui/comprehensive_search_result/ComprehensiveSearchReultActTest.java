package com.valderel.android.ui.comprehensive_search_result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.valderel.android.PAViews;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Results of the home search (opened by a hot word of the comprehensive tab): each database's count of hits. */
@RunWith(RobolectricTestRunner.class)
public class ComprehensiveSearchReultActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void hotWordShowsTheDatabasesThatHoldIt() {
        Intent i = new Intent().putExtra("type", "drug").putExtra("search", "布洛芬").putExtra("typeSource", "2")
                .putExtra("type_name", "药品");
        ComprehensiveSearchReultAct a = Robolectric.buildActivity(ComprehensiveSearchReultAct.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> PAViews.find(root, "药品销售") != null);
        assertNotNull(PAViews.find(root, "市场信息"));
        assertEquals("布洛芬", FakeServer.shared().sent("search/app").get(0).get("content"));
        assertEquals("2", FakeServer.shared().sent("search/app").get(0).get("source"));
    }
}
