package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class DlcgInputAnalyModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
