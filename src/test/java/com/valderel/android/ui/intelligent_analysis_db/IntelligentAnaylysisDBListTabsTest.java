/*
 * Checks the pqf list's two analysis tabs. When logged in, the tabs show figures for a product or
 * company from the fake server; for a guest, a dialog appears and the title does not switch to the
 * tab's name. open waits for three tabs, which arrive with the database config. tab finds a tab's
 * root view by the class of its fragment among the fragments the activity holds. tearDown clears
 * the app's user info so that a login here does not carry over into other tests.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.fragment.anaylysis_db_list_fragment.center.AnaylysisDBCenterFragment;
import com.valderel.android.fragment.anaylysis_db_list_fragment.right.AnaylysisDBRightFragment;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pqf list's analysis tabs (AnaylysisDBCenterFragment, AnaylysisDBRightFragment): members of the app only. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentAnaylysisDBListTabsTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    @After
    public void tearDown() {
        // Clearing the user info undoes the TestLogin.as calls that some tests make.
        App.app.setUserInfo(null);
    }

    /**
     * Returns only once the tab layout holds 3 tabs: the list plus the two analysis tabs.
     */
    static IntelligentAnaylysisDBListAct open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IntelligentAnaylysisDBListAct.class)
                .putExtra("href", "pqf").putExtra("title", "药品批签发").putExtra("commonId", "7");
        IntelligentAnaylysisDBListAct a = Robolectric.buildActivity(IntelligentAnaylysisDBListAct.class, i).setup().get();
        // the tabs come with the database's config
        Wait.until(() -> ((TabLayout) a.findViewById(R.id.tablayout)).getTabCount() == 3);
        return a;
    }

    /**
     * Returns the view of the first attached fragment of the given class. If none is attached, for
     * example because the tab was never built, it fails with the class name.
     */
    static View tab(IntelligentAnaylysisDBListAct a, Class<?> kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(kind.getName());
    }

    @Test
    public void productTabShowsTheMostViewedProductsFigures() {
        TestLogin.as("testuser", "test1234");
        IntelligentAnaylysisDBListAct a = open();
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals("检品分析", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        View center = tab(a, AnaylysisDBCenterFragment.class);
        // The spec label appears once the tab's figures have loaded.
        Wait.until(() -> Views.shows(center, "检品规格"));
        // The search box holds the product the tab picked, and the same name is sent as the name
        // parameter of pqf/ypfxoption.
        assertEquals("阿托伐他汀钙片", ((TextView) center.findViewById(R.id.tv_home_search)).getText().toString());
        assertEquals("阿托伐他汀钙片", FakeServer.shared().sent("pqf/ypfxoption").get(0).get("name"));
    }

    @Test
    public void companyTabShowsTheMostViewedCompany() {
        TestLogin.as("testuser", "test1234");
        IntelligentAnaylysisDBListAct a = open();
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertEquals("企业分析", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        View right = tab(a, AnaylysisDBRightFragment.class);
        // The search box is filled from the server before the figures load, so each is waited on
        // separately.
        Wait.until(() -> "北京嘉林药业".equals(((TextView) right.findViewById(R.id.tv_home_search)).getText().toString()));
        Wait.until(() -> Views.shows(right, "检品数量"));
    }

    @Test
    public void guestMeetsTheLoginGateOnTheAnalysisTabs() {
        // No login happens in this test, so selecting an analysis tab meets the gate.
        IntelligentAnaylysisDBListAct a = open();
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        // The header title is not switched, so the tab did not open.
        assertNotEquals("检品分析", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
    }
}
