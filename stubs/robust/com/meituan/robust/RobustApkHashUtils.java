// Stand-in for Robust (com.meituan.robust): the build's apk hash; this build carries none.
package com.meituan.robust;

import android.content.Context;

public class RobustApkHashUtils {
    public static String readRobustApkHash(Context context) {
        return "";
    }
}
