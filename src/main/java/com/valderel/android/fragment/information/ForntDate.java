/*
 * Contract for the news screen: the presenter loads one page of news for a category, or the ad
 * list, and the view receives each result or a message.
 */
package com.valderel.android.fragment.information;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.NewsModel;

public interface ForntDate {
    interface View extends IBaseView<InforMationDate.Presenter> {
       void onNewsList(NewsModel model);
       void onAppList(ADModel model);
    void onShowMessage(String msg);

    }

    interface Presenter {
       void onNewsList(String page, String cate_id);
       void getAdList();
    }
}
