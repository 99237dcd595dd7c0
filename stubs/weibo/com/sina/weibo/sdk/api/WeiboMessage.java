// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a single-object share message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public WebpageObject mediaObject;
}
