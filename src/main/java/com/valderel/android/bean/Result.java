/*
 * Generic wrapper for a payload with its base URL and module.
 */
package com.valderel.android.bean;

public class Result<T> {

    public T data;

    public String baseurl;

    public String module;

}
