/*
 * Ties the screen to its presenter: the presenter submits a subscription or looks up suggestions
 * from a key–value map, and the view gets each result through the onLoadData overload for its
 * type.
 */
package com.valderel.android.ui.subscribeconfirmation;

import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationModel;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.BaseModel;

import java.util.HashMap;

public interface SubscribeConfirmationDate {

    interface Presenter {
        /**
         * 添加单表页订阅
         *
         * @param map
         */
        void addwhere(HashMap<String, String> map);

        void OnZhuCeInput(HashMap<String, String> map);

    }
    
    interface View extends IBaseView<SubscribeConfirmationDate.Presenter> {

        /**
         * Receives the submit result.
         */
        void onLoadData(BaseModel info);

        /**
         * Receives keyword suggestions.
         */
        void onLoadData(SubscribeConfirmationModel info);
    }
}
