/*
 * Holds a type and value string pair, both read-only through getters.
 */
package com.valderel.android.modle;

public class JsCallNativeBean {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
