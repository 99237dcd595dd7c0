/*
 * Starts LargetActivty with a minimal chart option, an empty series list, and the bar type. It
 * checks that the chart view is shown, then taps the back label and checks that the activity
 * finishes.
 */
package com.valderel.android.fragment.winbid_db;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen chart the analysis tabs open with a chart's option; its back label closes it. */
@RunWith(RobolectricTestRunner.class)
public class LargetActivtyTest {

    @Test
    public void showsTheChartAndCloses() {
        Intent i = new Intent(App.app, LargetActivty.class).putExtra("option", "{\"series\":[]}").putExtra("type", "bar");
        LargetActivty a = Robolectric.buildActivity(LargetActivty.class, i).setup().get();
        assertTrue(a.findViewById(R.id.echarts).isShown());
        // Reopens the click guard an earlier test may have left shut, so the tap reaches its
        // handler.
        Views.enableClicks();
        a.findViewById(R.id.tv_left).performClick();
        assertTrue(a.isFinishing());
    }
}
