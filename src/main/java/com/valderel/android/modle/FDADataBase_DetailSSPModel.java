package com.valderel.android.modle;

import java.util.List;

public class FDADataBase_DetailSSPModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
