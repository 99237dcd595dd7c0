/*
 * Declares the paired contract for a registration database list screen: the Presenter side takes
 * ranking and search requests keyed by string ids or dates and by filter maps, and the View side
 * receives the loaded models back. Implementers of View also get the IBaseView behavior bound to
 * this Presenter type.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.RegistDataCompanyBaseModel;
import com.valderel.android.modle.RegistDataNameBaseModel;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface RegistDataBaseDate {

    interface Presenter {

        void OnRank(String listThanId);

        void instrumentinstrument01( String date);

        void instrumentinstrument02(String date);

        void instrumentinstrument03(String date);


        void OnRegistDataSearch(String all,HashMap<String,String> value);

        void OnNameRegistDataSearch(String all,HashMap<String,String> value);

        void OnCompanyRegistDataBase(String all, HashMap<String,String> value);



    }

    interface View extends IBaseView<RegistDataBaseDate.Presenter> {

        void nopression();

        void OnRank(InstrumentDataBaseModel model);

        void onLoadData02(InstrumentDataBaseModel model);

        /**
         * The three onLoadData overloads differ only in the model type, and each also receives the
         * screen-filter list typed from RegistDataBaseModel.
         */
        void onLoadData(RegistDataBaseModel registDataBaseModel,ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> data);

        void onLoadData(RegistDataNameBaseModel model,ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> registdata);

        void onLoadData(RegistDataCompanyBaseModel model,ArrayList<RegistDataBaseModel.DataBean.ScrennListBean> registdata);



    }




}
