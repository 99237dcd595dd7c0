package com.valderel.android.modle;

public class HotSearchTishiComModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
