// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the newer Weibo API.
package com.sina.weibo.sdk.openapi;

public interface IWBAPI {
    boolean isWBAppInstalled();
}
