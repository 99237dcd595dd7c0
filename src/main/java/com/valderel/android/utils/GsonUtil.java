/*
 * Parses JSON into objects with a Gson that serializes nulls; the Gson is static and set by the
 * constructor, so each new GsonUtil replaces the one all instances share.
 */
package com.valderel.android.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtil {

    static Gson gson;

    public GsonUtil() {
        gson = new GsonBuilder().serializeNulls().create();
    }

    // convert a json string to a JavaBean
    public <T> T toJavaBean(String josn, Type pojoClass) throws Exception {
        T t = null;
        try {
            t = gson.fromJson(josn, pojoClass);
        } catch (Exception e) {
            throw e;
        }
        return t;
    }
}
