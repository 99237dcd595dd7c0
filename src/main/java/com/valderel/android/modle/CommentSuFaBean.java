package com.valderel.android.modle;

public class CommentSuFaBean extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
