/*
 * Generic response envelope with a payload, code, message, type and base URL, plus a nested
 * message type with its own text and error number.
 */
package com.valderel.android.bean;

public class BaseBean<T> {

    public T data;
    public int code;
    public String msg;
    public int type;
    public String baseurl;

    public class Message {
        public String msg;
        public int error;
    }
}
