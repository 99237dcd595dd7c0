package com.valderel.android.modle;

public class OnsearchTiBean extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
