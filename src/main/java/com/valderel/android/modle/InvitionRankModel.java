package com.valderel.android.modle;

public class InvitionRankModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
