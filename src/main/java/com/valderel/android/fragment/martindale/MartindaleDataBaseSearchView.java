/*
 * Declares the contract between the Martindale search screen and its presenter. The presenter
 * loads a search form from a link, fetches input hints for a field and refreshes VIP status. The
 * view receives the form and the hints.
 */
package com.valderel.android.fragment.martindale;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.ui.tender_database.tender_db_list.TenderDataBaseListDate;

import java.util.HashMap;

public class MartindaleDataBaseSearchView {

    interface Presenter {

        void OnSearchDB(String href);

        void onsearchtishi(String url, HashMap<String, String> hashMap);

        void ongetvip();
    }

    public interface   View extends IBaseView<TenderDataBaseListDate.Presenter> {
        void onLoadData(SearchDataBaseModel pro);
        void onloadtishi(OnsearchTiBean datamode);
    }

}
