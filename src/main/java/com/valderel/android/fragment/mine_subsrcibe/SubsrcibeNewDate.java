/*
 * Contract between the news-subscription list and its presenter: the presenter takes page-load and
 * cancel requests, and the view receives messages, loaded pages and the row position to remove.
 */
package com.valderel.android.fragment.mine_subsrcibe;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.SubscribeNewModel;

public interface SubsrcibeNewDate {


    interface View extends IBaseView<Presenter> {
        void onShowMessage(String message);

        void onFavoritenew(SubscribeNewModel subscribeNewModels);


        /**
         * Position is the list index that was handed to OnCancelFavnews.
         */
        void onCancelNews(int position);
    }

    interface Presenter{
        /**
         * Page number and page size travel as strings.
         */
        void  onFavoritenew(String accesstoken, String page, String pageSize);

        void OnCancelFavnews(String accesstoken, String favid, int pos);
    }
}
