package com.valderel.android.modle;

public class WinDidDbDurgAnalyzeMostNumModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
