// Stand-in for the Weibo SDK (com.sina.weibo.sdk): Weibo is not installed.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {
    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public boolean isWBAppInstalled() {
                return false;
            }
        };
    }
}
