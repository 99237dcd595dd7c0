// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): the share request.
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
