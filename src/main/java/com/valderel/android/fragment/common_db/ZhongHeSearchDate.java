/*
 * Pairs a view contract with a presenter contract for a search screen. The presenter takes a key
 * string to search, load history or delete history, and the view receives each outcome, including
 * empty cases, through callbacks.
 */
package com.valderel.android.fragment.common_db;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.HostryModel;

public interface ZhongHeSearchDate {

    interface View extends IBaseView<Presenter>{
        void onLoadData(ZhongHeSearchModel database);
        void  onloadnull();
        void  onhistroydata(HostryModel  hostryModel);
        void  deltedate(JsonObject hostryModel);
        void  onhistroynull1();
        void onhistroynull();
    }

    interface Presenter {
        void delteonhistryo(String  key);
        void  onhistroy(String  key);
        void onSearch(String key);
    }
}
