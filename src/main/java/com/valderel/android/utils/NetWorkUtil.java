/*
 * Reports connectivity through the application context's ConnectivityManager: whether any active
 * network, Wi-Fi, or mobile data is connected. Each method treats missing network info as not
 * connected, so it returns false rather than failing.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valderel.android.base.App;

public class NetWorkUtil {

    public static boolean isConnected() {

        ConnectivityManager connectManager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();   // 检查网络是否连接
        if (networkInfo != null) {
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }

    public static boolean isWifiConnected() {

        ConnectivityManager connectManager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo for a given type returns null when the device has no such network, and
        // the check below turns that into false.
        NetworkInfo networkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }

    /**
     * MobileDownloadableManager.check calls this to decide whether to prompt the user before a
     * download.
     */
    public static boolean isMobileConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetworkInfo != null) {
            return mobileNetworkInfo.isConnected();
        } else {
            return false;
        }

    }
}
