/*
 * Opens the 带量采购 list screen with a minimal config and steps through its three analysis tabs. Each
 * tab's first value comes from the fake server, logged in as a test user. Fragments are found by
 * class among those the activity's fragment manager has added, so a tab must be selected before
 * its fragment can be read. The batch tab is also changed through its picker dialog to check that
 * the figures reload.
 */
package com.valderel.android.fragment.dailiangcaigou;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 带量采购 analysis tabs of IntelligentAnaylysisDBListAct: 批次分析, 品种分析, 企业分析 open on the backend's picks. */
@RunWith(RobolectricTestRunner.class)
public class DlcgAnalysisTabsTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        // Clears the logged-in user so later tests do not start logged in.
        App.app.setUserInfo(null);
    }

    /**
     * Returns the view with the given id from the first added fragment of the given class. It
     * throws an AssertionError naming that class if no such fragment is added yet.
     */
    private static TextView text(IntelligentAnaylysisDBListAct a, Class<?> kind, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(kind.getName());
    }

    @Test
    public void tabsShowTheBatchTheDrugAndTheCompany() {
        // as the list screens start it, with the database's config
        ConfigViewModel conf = new Gson().fromJson("{\"code\":200,\"data\":{\"baseconf\":{\"title\":\"带量采购\"},\"tableconf\":[],\"filter\":[],\"norules\":{\"common\":[],\"exclusive\":[]}}}", ConfigViewModel.class);
        Intent i = new Intent(App.app, IntelligentAnaylysisDBListAct.class).putExtra("href", "dailiangcaigounew")
                .putExtra("title", "带量采购").putExtra("commonId", "12").putExtra("configViewModel", conf);
        IntelligentAnaylysisDBListAct a = Robolectric.buildActivity(IntelligentAnaylysisDBListAct.class, i).setup().get();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // Four tabs: index 0 is the list, and indexes 1 to 3 are the batch, variety and company
        // analyses.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(1).select();
        Wait.until(() -> "第一批".equals(text(a, BatchAnalysisFragment.class, R.id.tv_batch).getText().toString()));
        assertEquals(View.VISIBLE, text(a, BatchAnalysisFragment.class, R.id.tv_batch).getVisibility());
        // the batch's figures: 第一批 bought 2 varieties, 第二批 (picked from the batch list) 3
        Wait.until(() -> "总计2个".equals(text(a, BatchAnalysisFragment.class, R.id.tv_cgpz_count).getText().toString()));
        text(a, BatchAnalysisFragment.class, R.id.tv_batch).performClick();
        TextView ok = Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((NumberPicker) ((ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1)).getChildAt(0)).setValue(2);
        ok.performClick();
        Wait.until(() -> "总计3个".equals(text(a, BatchAnalysisFragment.class, R.id.tv_cgpz_count).getText().toString()));
        tabs.getTabAt(2).select();
        Wait.until(() -> "阿莫西林胶囊".equals(text(a, VarietyAnalysisFragment.class, R.id.tv_home_search).getText().toString()));
        tabs.getTabAt(3).select();
        Wait.until(() -> "华北制药".equals(text(a, EnterpriseFragment.class, R.id.tv_home_search).getText().toString()));
    }
}
