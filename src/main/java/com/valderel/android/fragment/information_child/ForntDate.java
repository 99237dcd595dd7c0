/*
 * Contract for the front news page. The presenter loads one numbered page of news for a category
 * id, plus the ad list; the view receives the ads, the news or a message.
 */
package com.valderel.android.fragment.information_child;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.fragment.information.InforMationDate;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.NewsModel;

public interface ForntDate {
    interface Presenter {
        void onNewsList(String page, String cid);

        void getAdList();
    }

    interface View extends IBaseView<InforMationDate.Presenter> {

        void onShowMessage(String string);

        void onAppList(ADModel ADModel);

        void onNewsList(NewsModel model);
    }
}
