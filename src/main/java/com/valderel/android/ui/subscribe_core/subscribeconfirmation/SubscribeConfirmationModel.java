package com.valderel.android.ui.subscribe_core.subscribeconfirmation;

import com.valderel.android.modle.BaseModel;

public class SubscribeConfirmationModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
