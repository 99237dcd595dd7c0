/*
 * News header entry with image, link, name and a special field.
 */
package com.valderel.android.bean;

public class NewsHeader {
    public String id;

    public String image_alt;

    public String image_src;

    public String url;

    public String name;

    public String special;

    public static void get() {
    }
}
