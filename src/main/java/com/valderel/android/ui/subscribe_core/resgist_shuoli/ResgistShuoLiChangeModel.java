package com.valderel.android.ui.subscribe_core.resgist_shuoli;

import com.valderel.android.modle.BaseModel;

public class ResgistShuoLiChangeModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
