package com.valderel.android.modle;

public class EmailModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
