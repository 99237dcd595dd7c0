// Stand-in for Baidu Mobstat (com.baidu.mobstat): page statistics; calls succeed and nothing is sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
