package com.valderel.android.utils;

import android.content.Context;

import com.valderel.android.util.DensityUtil;

/**
 * The older screens' name for DensityUtil (dp2px and the screen width).
 */
public class ScreenUtils extends DensityUtil {

    public static int getScreenWidth(Context context) {
        return getDensityWidth(context);
    }
}
