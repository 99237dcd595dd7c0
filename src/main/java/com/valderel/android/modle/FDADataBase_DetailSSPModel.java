package com.valderel.android.modle;

public class FDADataBase_DetailSSPModel {
    private String data;

    public String getData() {
        return data;
    }
}
