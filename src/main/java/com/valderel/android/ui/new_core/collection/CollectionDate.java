/*
 * Contract between the favourites screen and its presenter: the presenter fetches a page or
 * cancels a favourite and reports back through the View callbacks, carrying pos through the cancel
 * so the view knows which row to drop.
 */
package com.valderel.android.ui.new_core.collection;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.SubscribeNewModel;

public interface CollectionDate {
    interface View extends IBaseView<Presenter> {



        void onShowMessage(String msg);

        void onFavoritenew(SubscribeNewModel subscribeNewModel);

        void onCancelNews(int pos);
    }

    interface Presenter {

        void onFavoritenew(String accesstoken, String page,String size);

        void OnCancelFavnews(String accesstoken, String favid,int pos);
    }
}
