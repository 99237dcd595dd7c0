/*
 * Contract that pairs a presenter sending a request to a given url with params and a view that
 * receives the BaseModel reply.
 */
package com.valderel.android.ui.db_export;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

import java.util.HashMap;

public interface RegistDBOutFileDate {

    interface Presenter{
        void onDownLimits(String url, HashMap<String,String> parms);
    }



    interface View extends IBaseView<Presenter> {
        void onloadxprot(BaseModel model);
    }


}
