/*
 * Wraps a single message detail in data as a BaseModel subclass. The nested DataBean exposes
 * title, a content URL string and an int msgtype, all read-only and left at Java defaults unless
 * filled from outside.
 */
package com.valderel.android.modle;

public class MessageDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content_url;
        private int msgtype;

        public String getTitle() {
            return title;
        }

        public String getContent_url() {
            return content_url;
        }

        public int getMsgtype() {
            return msgtype;
        }
    }
}
