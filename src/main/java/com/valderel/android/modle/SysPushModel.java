package com.valderel.android.modle;

public class SysPushModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String res;

        public String getRes() {
            return res;
        }
    }
}
