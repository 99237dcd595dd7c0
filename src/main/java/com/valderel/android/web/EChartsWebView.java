package com.valderel.android.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A chart page ({@link EChartsWebView03}): setOption draws the chart from an ECharts option.
 */
public class EChartsWebView extends EChartsWebView03 {
    public EChartsWebView(Context context) {
        super(context);
    }

    public EChartsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
