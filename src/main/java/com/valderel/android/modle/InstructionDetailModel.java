package com.valderel.android.modle;

public class InstructionDetailModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
