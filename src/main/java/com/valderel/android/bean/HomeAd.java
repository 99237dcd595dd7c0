/*
 * Home-screen ad entry whose linktype text decides how its image URL is chosen.
 */
package com.valderel.android.bean;

public class HomeAd {
    public String ioscontent;
    public String androidcontent;
    public String adid;
    public String adtitle;
    public String arid;
    public String artitle;
    public String linktype;
    public String ardescription;
    public String link;
    public String arpic_title;

    public boolean isNews() {
        return "新闻广告".equals(linktype);
    }

    public boolean isAd() {
        return "一般广告".equals(linktype);
    }

    /**
     * Only news entries fall back to arpic_title, and only when androidcontent is null. Every
     * other entry returns androidcontent unchanged.
     */
    public String getImageUrl() {
        if (isAd()) return androidcontent;
        if (isNews())
            return androidcontent == null ? arpic_title : androidcontent;
        return androidcontent;
    }
}
