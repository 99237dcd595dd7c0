/*
 * Contract between a presenter that requests one global-database detail record by href and id and
 * a view that receives the parsed model.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_deitls;

import com.valderel.android.base.IBaseView;

public interface QuanQiuDeitlsDate {
    interface Presenter {
        void quanqiudata(String href, String id);
    }

    interface View extends IBaseView<Presenter> {

        void onLoadData(QuanQiuDetilsModel baojianDeitlsModel);

    }
}
