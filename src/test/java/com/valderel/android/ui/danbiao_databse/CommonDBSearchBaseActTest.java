package com.valderel.android.ui.danbiao_databse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valderel.android.PAViews;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.ui.comprehensive_search_result.ComprehensiveSearchReultAct;
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching one database (opened from the databases tab): its form from the backend, the search, the comprehensive tab. */
@RunWith(RobolectricTestRunner.class)
public class CommonDBSearchBaseActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /** The intent DataBaseFragment builds for the sales database. */
    static CommonDBSearchBaseAct open() {
        Intent i = new Intent().putExtra("href", "ypxs").putExtra("title", "药品销售").putExtra("type", "1")
                .putExtra("label", "市场信息").putExtra("commonId", "4");
        return Robolectric.buildActivity(CommonDBSearchBaseAct.class, i).setup().get();
    }

    static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void formFromTheBackendSearchesIntoTheResultList() {
        CommonDBSearchBaseAct a = open();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> PAViews.find(root, "药品名称") != null);
        assertEquals("ypxs", FakeServer.shared().sent("config/search").get(0).get("dbname"));

        firstEdit(a.findViewById(R.id.rec_search)).setText("阿司匹林");
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_search).performClick();
        // lets ButterKnife's click guard run again
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(InstrumentListAct.class.getName(), list.getComponent().getClassName());
        assertEquals("ypxs", list.getStringExtra("href"));
        assertEquals("药品销售", list.getStringExtra("title"));
        assertNotNull(list.getSerializableExtra("data"));
    }

    @Test
    public void comprehensiveTabShowsHotWordsThatOpenTheResults() {
        CommonDBSearchBaseAct a = open();
        a.findViewById(R.id.tab_rb_comprehensive).performClick();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> PAViews.find(root, "布洛芬") != null);
        PAViews.find(root, "布洛芬").performClick();
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ComprehensiveSearchReultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("布洛芬", result.getStringExtra("search"));
        assertEquals("drug", result.getStringExtra("type"));
    }
}
