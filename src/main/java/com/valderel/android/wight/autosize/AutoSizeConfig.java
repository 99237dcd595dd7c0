/*
 * One instance is created when the class loads. It copies the density, scaled density and screen
 * size in pixels from the system resources rather than the app's own, whose metrics may be
 * changed. The fields are final, so they are not refreshed later, for example after rotation. The
 * customFragment flag is only stored here.
 */
package com.valderel.android.wight.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen-size adaptation settings: the device's own density, kept before any adaptation changes it.
 */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final float initDensity;
    private final float initScaledDensity;
    private final int screenWidth;
    private final int screenHeight;
    private boolean customFragment;

    private AutoSizeConfig() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        initDensity = dm.density;
        // AutoSizeCompat uses the ratio of these two to keep the user's font scale when it
        // replaces the density.
        initScaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    /** Fragments set their own design size. */
    public void setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
    }
}
