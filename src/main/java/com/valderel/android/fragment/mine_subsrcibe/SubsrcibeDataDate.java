/*
 * Contract between the data-subscription list and its presenter: the presenter takes page-load and
 * cancel requests, and the view receives messages, loaded pages and the row position to remove.
 */
package com.valderel.android.fragment.mine_subsrcibe;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.SubscribeModel;

public interface SubsrcibeDataDate {


    interface View extends IBaseView<Presenter> {
        void onShowMessage(String message);

        void onFavoritedb(SubscribeModel subscribeModel);

        /**
         * Position is the list index that was handed to OnCancelFavdb.
         */
        void onCancelDb(int position);
    }

    interface Presenter {
        /**
         * Page number and page size travel as strings.
         */
        void onFavoritedb(String accesstoken, String page, String pageSize);

        void OnCancelFavdb(String accesstoken, String favId, int position);

    }
}
