/*
 * Pairs a detail view with its presenter. The presenter requests detail data, view config and the
 * timeline, and toggles collecting. The View receives each result through the matching callback
 * and refers to its presenter through IBaseView.
 */
package com.valderel.android.ui.dbdetail_thirdtp;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.ConfigViewModel;
import com.valderel.android.modle.TimeLinModel;

import java.util.List;

import org.json.JSONObject;

public interface ChineseJournalDataBaseDetilsDate {

    interface View extends IBaseView<Presenter> {

        void onLoadData(JSONObject jsonObject);

        void onConfig(ConfigViewModel module);

        void onTimeLineResult(List<TimeLinModel.DataBean> list);

        void onCollectStatus(int status);

        void onpression();
    }

    interface Presenter {

        void instrumentdetilsDB(String id, String token);

        void configView(String sId);

        void timeline(String id);

        void onAddOne(String mId, int mIsCollect);
    }
}
