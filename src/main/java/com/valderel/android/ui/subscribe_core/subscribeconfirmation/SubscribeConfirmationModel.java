/*
 * A reply whose data is a list of strings, returned as the same list without copying.
 */
package com.valderel.android.ui.subscribe_core.subscribeconfirmation;

import com.valderel.android.modle.BaseModel;
import java.util.List;

public class SubscribeConfirmationModel extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
