package com.valderel.android.wight.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales the density of resources so that a design of the given size in dp fills the screen.
 */
public class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * @param designSize     the design's width (isBaseOnWidth) or height in dp
     */
    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screen = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (resources == null || designSize <= 0 || screen <= 0) return;
        float density = screen / designSize;
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = density;
        dm.scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
