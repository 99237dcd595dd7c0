package com.valderel.android.modle;

public class DBHelpModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
