package com.valderel.android.modle;

public class PqfMostViewModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
