package com.valderel.android.modle;

public class TerminalYearModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
