package com.valderel.android.modle;

public class SysPushModel {
    private String data;

    public String getData() {
        return data;
    }
}
