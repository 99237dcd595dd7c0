package com.valderel.android.modle;

import java.util.List;

public class FDADataBase_DetailPxxModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
