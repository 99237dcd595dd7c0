package com.valderel.android.modle;

public class MessageDetailModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
