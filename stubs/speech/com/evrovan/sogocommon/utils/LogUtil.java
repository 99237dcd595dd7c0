// Stand-in for the speech SDK's common utils (com.evrovan.sogocommon): the SDK's logger, through android.util.Log.
package com.evrovan.sogocommon.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "SogoSpeech";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
