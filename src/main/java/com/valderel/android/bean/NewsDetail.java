/*
 * Full news article with content, author, creation time, video and web URLs, picture and keywords.
 */
package com.valderel.android.bean;

public class NewsDetail {
    public String id;

    public String title;

    public String description;

    public String content;

    public String author;

    public String create_time;

    public String video_url;

    public String web_url;
    public String pic_title;
    public String keywords;
}
