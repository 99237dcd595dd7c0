/*
 * Calls the DataSource once, when it is set, and hands the option string to the inherited
 * setOption with -1; a null source or a null option leaves the chart unchanged.
 */
package com.valderel.android.wight.tablayoutsroll;

import android.content.Context;
import android.util.AttributeSet;

import com.valderel.android.wight.EChartsWebView03;

/**
 * A chart page ({@link EChartsWebView03}) that draws the option its DataSource makes.
 */
public class TEChartWebView extends EChartsWebView03 {
    public interface DataSource {
        String markChartOptions();
    }

    public TEChartWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(DataSource dataSource) {
        String option = dataSource == null ? null : dataSource.markChartOptions();
        if (option != null) setOption(option, -1);
    }
}
