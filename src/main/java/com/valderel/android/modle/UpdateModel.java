package com.valderel.android.modle;

public class UpdateModel {
    private String data;

    public String getData() {
        return data;
    }
}
