/*
 * News list entry with id, picture, title, description and share URL.
 */
package com.valderel.android.bean;

public class News {
    public String id;

    public String pic_title;

    public String title;

    public String description;

    public String share_url;
}
