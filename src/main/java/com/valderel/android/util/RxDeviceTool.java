/*
 * The version getters read this package's PackageInfo through one helper that turns any lookup
 * failure into null. compareVersion orders dotted names through versionSegment, which cuts each
 * segment to its leading digits with leading zeros dropped.
 */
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
        // A versionCode of 0 counts as absent, so BuildConfig.VERSION_CODE is returned.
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

    /**
     * A missing index gives "". For " 012b " it trims, keeps the digits "012" and drops the zero,
     * giving "12"; "000" gives "", the same as a missing segment.
     */
    private static String versionSegment(String[] parts, int i) {
        String s = i < parts.length ? parts[i].trim() : "";
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        int start = 0;
        while (start < end && s.charAt(start) == '0') {
            start++;
        }
        return s.substring(start, end);
    }

    /**
     * Compares dotted version names numerically segment by segment; a missing segment counts as 0
     * and a non-numeric suffix of a segment is ignored. Negative, zero or positive like compareTo.
     */
    public static int compareVersion(String a, String b) {
        // Both arguments must be non-null, because trim is called on them directly.
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        // The loop runs to the longer array, so "1.0" and "1" compare equal.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = versionSegment(x, i);
            String q = versionSegment(y, i);
            // With no leading zeros, a longer digit run is the larger number, so lengths decide
            // first and text order only breaks ties without parsing: "10" beats "9".
            if (p.length() != q.length()) {
                return p.length() - q.length();
            }
            int c = p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
