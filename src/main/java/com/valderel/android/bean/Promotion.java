/*
 * Promotion record whose getImg turns the image path into a full URL.
 */
package com.valderel.android.bean;

public class Promotion {
    public String client;
    public String id;
    public String endtime;
    public String img;
    public String starttime;
    public String status;
    public String title;
    public String url;
    public String rate;
    public String isvip;

    /**
     * Values starting with http, including https, are returned as is; others are appended to a
     * fixed base URL. A null img throws NullPointerException.
     */
    public String getImg() {
        if (img.startsWith("http")) return img;
        return "http://db.dataportal.example/" + img;
    }
}
