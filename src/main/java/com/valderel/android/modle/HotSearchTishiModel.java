package com.valderel.android.modle;

public class HotSearchTishiModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
