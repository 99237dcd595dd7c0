// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a share message of text plus a web page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
    public TextObject textObject;
}
