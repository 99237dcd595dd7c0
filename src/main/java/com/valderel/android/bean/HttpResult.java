/*
 * Generic response envelope; OK through SERVER_ERROR are the matching HTTP status codes.
 */
package com.valderel.android.bean;

public class HttpResult<T> {

    public T data;

    public String msg;

    /**
     * Starts at -1, so an unassigned code matches none of the status constants.
     */
    public int code = -1;

    public int type = -1;

    public String baseurl;

    public String module;

    public static final int OK = 200;

    public static final int NO_CONTENT = 204;

    public static final int NOT_FOUND = 404;

    public static final int SERVER_ERROR = 500;

}
