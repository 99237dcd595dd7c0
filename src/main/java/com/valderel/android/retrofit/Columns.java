package com.valderel.android.retrofit;

/**
 * Names shared by the API and the screens.
 */
public class Columns {
    /**
     * Key of the record object inside "data" of a database detail reply.
     */
    public static final String DBDetail = "detail";
    /**
     * The failure text ApiCallback hands on when the server's crawler check stops a request; the
     * firewall screen opens instead, so callers show no toast for it.
     */
    public static final String Crawler = "crawler";
    public static final String WXAPPID = "YOUR_WX_APPID";
}
