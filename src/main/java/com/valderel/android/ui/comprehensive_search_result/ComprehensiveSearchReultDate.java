/*
 * Contract between the comprehensive search screen and its presenter. The presenter side starts
 * requests for combined search, search hints, hot search, history listing, history deletion and a
 * VIP status refresh. The view side receives the matching results or failure signals.
 */
package com.valderel.android.ui.comprehensive_search_result;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.modle.HostryModel;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public interface ComprehensiveSearchReultDate {
    /**
     * onLoadData is overloaded by model type, so the argument's static type decides which view
     * method runs.
     */
    interface View extends IBaseView<ComprehensiveSearchReultDate.Presenter> {
        void onLoadData(ComperhensiveModel model);

        void onHotSearchFialed();
        void onhistroydata(HostryModel model);
        void deltedate(JsonObject jsonObject);
        void onhistroynull();
        void onLoadData(UserInfoModel model);
        void onLoadData(ZhongHeSearchModel model);
        void onLoadDatatishi(HotSearchTishiModel model);
        void onLoadDatatishiFialed(String msg);

    }

    interface Presenter {
        void onSearchComprehensiveWords(String words, String type, String vip);
        void hotsearchtishi(String words,String vip);
        void onSearch(String words);
        void onhistroy(String uid);
        void delteonhistryo(String id);
        void ongetvip();
    }
}
