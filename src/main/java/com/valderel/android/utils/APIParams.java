/*
 * A String-to-String HashMap whose with method puts one pair and returns the map itself, so calls
 * can be chained.
 */
package com.valderel.android.utils;

import java.util.HashMap;

public class APIParams extends HashMap<String, String> {


    /**
     * 将键值对加入这个HashMap中 返回的是本身实例(可链式编写)
     */

    public APIParams with(String str1, String str2) {

        put(str1, str2);

        return this;

    }

}
