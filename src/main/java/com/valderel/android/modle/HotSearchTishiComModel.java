package com.valderel.android.modle;

import java.util.List;

public class HotSearchTishiComModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
