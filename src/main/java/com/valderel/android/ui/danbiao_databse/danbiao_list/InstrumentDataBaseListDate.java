/*
 * Declares the contract between the instrument list screen and its presenter: the presenter loads
 * configuration, list pages, membership flags and collect toggles, and the view receives parsed
 * results and status callbacks.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public interface InstrumentDataBaseListDate  {
    interface Presenter{
        void instrumentinstrument02(String fields);

        /**
         * The presenter implementation passes the first argument straight to the list request and
         * the map as its parameters.
         */
        void OnTenderDB( String page, HashMap<String, String> data);
        void ongetvip();
        /*
        * 收藏或取消收藏
        * */
        void onAddOne(String id,int collect);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Called with null for all three arguments in one failure case, so implementations must
         * accept nulls.
         */
        void onLoadData(ArrayList information, JSONObject object, ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> screenList);

        void onLoadData02(InstrumentDataBaseModel model);

        /**
         * Called on a failed list request whose message equals "11016".
         */
        void noproession();
        /*
         * 收藏或取消收藏
         * */
        void onCollectStatus(int status);
    }
}
