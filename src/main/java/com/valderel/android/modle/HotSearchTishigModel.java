package com.valderel.android.modle;

public class HotSearchTishigModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
