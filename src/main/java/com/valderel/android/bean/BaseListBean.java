/*
 * List response with two separate item lists, data and list, alongside status, base URL and module
 * text.
 */
package com.valderel.android.bean;

import java.util.ArrayList;

public class BaseListBean<T> {

    public ArrayList<T> data;
    public ArrayList<T> list;
    public String status;
    public String baseurl;
    public String module;
}
