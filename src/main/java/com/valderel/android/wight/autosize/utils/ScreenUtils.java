/*
 * Reads the screen width in pixels from the given context's display metrics.
 */
package com.valderel.android.wight.autosize.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
