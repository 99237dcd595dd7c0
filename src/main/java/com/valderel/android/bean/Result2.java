/*
 * Generic wrapper pairing a payload with a type string.
 */
package com.valderel.android.bean;

public class Result2<T> {

    public T data;

    public String type;

}
