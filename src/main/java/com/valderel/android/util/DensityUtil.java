/*
 * Converts dp and sp to whole pixels, and pixels back to sp, from the context's display metrics.
 */
package com.valderel.android.util;

import android.content.Context;

/**
 * Unit conversions between dp, sp and pixels, rounded to whole pixels, and the screen size in
 * pixels.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        // Gives the same result as dp2px, as does dip3px.
        return dp2px(context, dp);
    }

    public static int dip3px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        // Divides rather than multiplies: 42 px at scaledDensity 3 gives 14 + 0.5, truncated to 14
        // sp.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDensityWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDensityHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
