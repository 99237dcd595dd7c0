package com.valderel.android.pages.datalist;

import com.valderel.android.bean.DBListBean;
import com.valderel.android.pages.BaseView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pairs the database list's presenter (DataListPresenter) with the screen that shows its pages.
 */
public interface DataListContract {
    interface View extends BaseView {
        /**
         * One page of rows, the record's modules and the base URL of its documents.
         */
        void loadDatas(ArrayList<DBListBean> datas, String[] module, String baseUrl);

        void showNoResultFound();

        int currentPage();

        void showMessage(String meesage, boolean isToast);
    }

    interface Action {
        void getDatas(String url, Map<String, String> params);

        /**
         * A non-empty offlinePath reads the local database file instead of url.
         */
        void getDatas(String url, Map<String, String> params, String offlinePath);
    }
}
