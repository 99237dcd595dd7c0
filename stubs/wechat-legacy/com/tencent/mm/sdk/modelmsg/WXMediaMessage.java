// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): a message to share (object, title, thumbnail).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public byte[] thumbData;
}
