/*
 * Has no setters, so title and href keep the values passed to the constructor, null included.
 */
package com.valderel.android.modle;

public class VipFucModel {
    private String title;
    private String href;

    public VipFucModel(String title, String href) {
        this.title = title;
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }
}
