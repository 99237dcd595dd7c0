package com.valderel.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.valderel.android.BuildConfig;

/**
 * Device and app version facts. The version falls back to BuildConfig when the package manager
 * gives none.
 */
public class RxDeviceTool {

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : BuildConfig.VERSION_NAME;
    }

    public static String getVerName(Context context) {
        return getAppVersionName(context);
    }

    public static Integer getAppVersionNo(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionCode != 0 ? info.versionCode : BuildConfig.VERSION_CODE;
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
