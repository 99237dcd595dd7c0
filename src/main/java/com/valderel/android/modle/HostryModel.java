package com.valderel.android.modle;

public class HostryModel {
    private String data;

    public String getData() {
        return data;
    }
}
