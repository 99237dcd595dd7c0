/*
 * Pairs a detail action, which fetches a record by url, id and local database path, with the view
 * that receives its results. The view supplies the current database and list item, then gets the
 * plain or grouped detail, related items, related databases, messages and a completion signal.
 */
package com.valderel.android.pages.DBDetail;

import android.content.Context;

import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.UnusualInstruct;
import com.valderel.android.pages.BaseView;
import com.valderel.android.utils.TupleTwo;

import java.util.ArrayList;

public interface DBDetailContract {
    interface Action {
        void getDetail(String url, String id, String dbPath);
    }

    interface View extends BaseView{
        DataBase getDataBase();

        DBListBean getBean();

        void loadRelateInfo(ArrayList<DBListBean> relateInfoList);

        void loadRelateDB(ArrayList<DBDetail.RelatedDbEntity> realateDB);

        void loadDetail(TupleTwo<String, String> dataString, DBDetail detail);

        void loadListDetail(TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>> group);

        void showMessage(String msg);

        void loadComplete();

        Context getContext();
    }
}
