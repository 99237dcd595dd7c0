package com.valderel.android.modle.dlcg;

import com.valderel.android.modle.BaseModel;

public class DlcgMostEnterprisesNameModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
