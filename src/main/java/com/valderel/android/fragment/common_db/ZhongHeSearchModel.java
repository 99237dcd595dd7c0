package com.valderel.android.fragment.common_db;

public class ZhongHeSearchModel {
    private String data;

    public String getData() {
        return data;
    }
}
