/*
 * Contract for the subscription conditions list: the presenter loads the list and deletes one
 * condition by id, and the view receives the loaded model.
 */
package com.valderel.android.ui.subscribe_condition;

import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionModel;

import com.valderel.android.base.IBaseView;

public interface SubscribeConditionDate {
    interface Presenter {

        void onLoadWhere();

        /**
         * The id is the one the list adapter reports for the tapped row.
         */
        void onLoadDelRssWhere(String id);
    }

    interface View extends IBaseView<Presenter> {

        void onLoadData(SubscribeConditionModel subscribeWhereModel);

        /** The search screen's callbacks; the list screen has nothing to do for them. */
        default void onLoadData02(com.valderel.android.modle.SubscriBeTitle titles) {
        }

        default void onCancleDBSubState(int code, String msg) {
        }

    }
}
