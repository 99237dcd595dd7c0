/*
 * Each check hands off to the utils package's NetWorkUtil and never reads its Context argument, so
 * any context works.
 */
package com.valderel.android.util;

import android.content.Context;

/**
 * The same checks as utils.NetWorkUtil, which reads the application context itself.
 */
public class NetWorkUtil {

    public static boolean isNetworkConnected(Context context) {
        return com.valderel.android.utils.NetWorkUtil.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return com.valderel.android.utils.NetWorkUtil.isWifiConnected();
    }

    public static boolean isMobileConnected(Context context) {
        return com.valderel.android.utils.NetWorkUtil.isMobileConnected();
    }
}
