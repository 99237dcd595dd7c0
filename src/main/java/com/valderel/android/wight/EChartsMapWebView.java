package com.valderel.android.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A chart page for map charts ({@link EChartsWebView03}).
 */
public class EChartsMapWebView extends EChartsWebView03 {
    public EChartsMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
