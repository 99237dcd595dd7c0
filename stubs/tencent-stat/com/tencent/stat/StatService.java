// Stand-in for Tencent MTA (com.tencent.stat): custom events; calls succeed and nothing is sent.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {
    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
