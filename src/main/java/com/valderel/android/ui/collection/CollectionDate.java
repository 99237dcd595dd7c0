/*
 * Contract between the favorites screen and its presenter: the presenter loads a page or cancels a
 * favorite, and the view gets the page, a message, or the key of the cancelled row.
 */
package com.valderel.android.ui.collection;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.SubscribeNewModel;

public interface CollectionDate {
    interface View extends IBaseView<Presenter>{
        void onFavoritenew(SubscribeNewModel model);
        void onShowMessage(String massge);
        void onCancelNews(int pos);
        
    }
    interface Presenter{
        void onFavoritenew(String access_token,String page,String pageSize);
        void OnCancelFavnews(String accessToken,String favId,int pos);

    }
}
