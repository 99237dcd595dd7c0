package com.valderel.android.ui.danbiao_databse.danbiao_detils;

public class ChaojiShuomingshuModel {
    private String smsBeanList;
    private String strings;

    public String getSmsBeanList() {
        return smsBeanList;
    }

    public String getStrings() {
        return strings;
    }
}
