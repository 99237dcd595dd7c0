package com.valderel.android.modle;

// Stands in for the app's missing level-2 row of the expandable detail lists: one titled link.
public class SuperModel2ITem {
    private String href;
    private String title;

    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
