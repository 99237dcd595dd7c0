// Stand-in for the vivo push SDK (com.vivo.push): the SDK's logger, through android.util.Log.
package com.vivo.push.util;

import android.util.Log;

public final class u {
    public static void b(String msg) {
        Log.d("VivoPush", String.valueOf(msg));
    }
}
