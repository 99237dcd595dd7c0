package com.valderel.android.ui.order_core.creat_order;

import com.valderel.android.modle.BaseModel;

public class CreateOrderModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
