/*
 * Declares the contract between a search screen and its presenter: the presenter runs a search,
 * loads search history and deletes history entries, and answers through the View callbacks for
 * results, empty results, history, no history and deletion.
 */
package com.valderel.android.ui.comprehensive_search_result;

import com.valderel.android.fragment.common_db.ZhongHeSearchModel;

import com.google.gson.JsonObject;
import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.HostryModel;

public interface ZhongHeSearchDate {
    interface Presenter {
        void onSearch(String link);

        void onhistroy(String s);

        void delteonhistryo(String s);
    }

    interface View extends IBaseView<Presenter> {
        void onLoadData(ZhongHeSearchModel aJsonObject);

        void onloadnull();

        void onhistroydata(HostryModel aJsonObject);

        void onhistroynull();

        void deltedate(JsonObject aJsonObject);
    }
}
