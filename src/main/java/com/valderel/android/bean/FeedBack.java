package com.valderel.android.bean;

/**
 * A feedback message: a row of the feedback table (content, type send/receive, addtime) or an item
 * of the server's feedback list (content and its reply).
 */
public class FeedBack {
    private String content;
    private String reply;
    private String type;
    private long addtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getAddTime() {
        return addtime;
    }

    public void setAddTime(long addtime) {
        this.addtime = addtime;
    }
}
