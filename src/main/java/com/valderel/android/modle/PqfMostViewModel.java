/*
 * Wraps a single DataBean holding two read-only strings, name and qiye, inside a BaseModel
 * subclass.
 */
package com.valderel.android.modle;

public class PqfMostViewModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String qiye;

        public String getName() {
            return name;
        }

        public String getQiye() {
            return qiye;
        }
    }
}
