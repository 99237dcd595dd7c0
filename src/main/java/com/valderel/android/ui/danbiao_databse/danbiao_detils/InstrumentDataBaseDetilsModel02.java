/*
 * Mutable bean of twelve fields, each with a getter and setter: ten strings, the boolean isneed
 * and the int tabnum. No logic ties the fields together; callers set and read each one alone.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

// Stands in for the app's missing detail-row bean (one label/value row of a database detail screen).
public class InstrumentDataBaseDetilsModel02 {
    private String key;
    private String vaule;
    private String field;
    /**
     * url and uri start as the empty string, not null, so a row never given them still allows
     * calls such as isEmpty; the other strings start null.
     */
    private String url = "";
    private String urlname;
    private String uri = "";
    private String rxtext;
    private String imgurl;
    private String fengefu;
    private String fileurl;
    /**
     * isneed is public and also has accessors, so it can change without going through setIsneed.
     */
    public boolean isneed;
    /**
     * tabnum defaults to 0 until set.
     */
    private int tabnum;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getVaule() { return vaule; }
    public void setVaule(String vaule) { this.vaule = vaule; }
    public String getField() { return field; }
    public void setField(String field) { this.field = field; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getUrlname() { return urlname; }
    public void setUrlname(String urlname) { this.urlname = urlname; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getRxtext() { return rxtext; }
    public void setRxtext(String rxtext) { this.rxtext = rxtext; }
    public String getImgurl() { return imgurl; }
    public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    public String getFengefu() { return fengefu; }
    public void setFengefu(String fengefu) { this.fengefu = fengefu; }
    public String getFileurl() { return fileurl; }
    public void setFileurl(String fileurl) { this.fileurl = fileurl; }
    public boolean isIsneed() { return isneed; }
    public void setIsneed(boolean isneed) { this.isneed = isneed; }
    public int getTabnum() { return tabnum; }
    public void setTabnum(int tabnum) { this.tabnum = tabnum; }
}
