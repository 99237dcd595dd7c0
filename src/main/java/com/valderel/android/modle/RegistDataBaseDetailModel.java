/*
 * Declares only an empty nested DataBean; neither class holds any fields or behavior.
 */
package com.valderel.android.modle;

public class RegistDataBaseDetailModel {

    public static class DataBean {
    }
}
