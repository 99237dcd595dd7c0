// Stand-in for NewbieGuide (com.app.hubert.guide): the library's logger, through android.util.Log.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("NewbieGuide", String.valueOf(msg));
    }
}
