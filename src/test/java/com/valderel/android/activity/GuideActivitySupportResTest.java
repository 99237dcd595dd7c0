/*
 * Builds GuideActivity and moves its ViewPager with setCurrentItem, checking that the RadioGroup
 * indicator follows the page. It also checks that btn_open, found through the pager, shows only on
 * the last of the three pages; its click starts LoginActivity and finishes the guide.
 */
package com.valderel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.pages.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide (WelcomActivity's first run): three pages, the open button only on the last, which leads to the login. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    @Test
    public void threePagesAndTheLastOpensTheLogin() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_guide);
        RadioGroup indicator = a.findViewById(R.id.rg_indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(R.id.page1, indicator.getCheckedRadioButtonId());
        // Items count from zero, so item 2 is the third page.
        pager.setCurrentItem(2);
        assertEquals(R.id.page3, indicator.getCheckedRadioButtonId());
        // Searched within the pager because the button lives in a page view; the same view is
        // checked again after moving to page 1, because the pager keeps a neighbouring page built.
        View open = pager.findViewById(R.id.btn_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        pager.setCurrentItem(1);
        // The button is hidden but keeps its place in the layout, which is why the check is
        // INVISIBLE and not GONE.
        assertEquals(View.INVISIBLE, open.getVisibility());
        pager.setCurrentItem(2);
        open.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
