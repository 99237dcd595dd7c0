package com.valderel.android.modle;

public class FDADataBase_DetailPxxModel {
    private String data;

    public String getData() {
        return data;
    }
}
