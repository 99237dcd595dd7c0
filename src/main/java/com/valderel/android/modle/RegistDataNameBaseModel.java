/*
 * Wraps one string, data, which has only a getter and stays null until something outside this
 * class sets it.
 */
package com.valderel.android.modle;

public class RegistDataNameBaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
