/*
 * Contract for the export screen: the view gets the email reply and the export reply, and the
 * presenter fetches the email by token and posts an export request to a URL.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.EmailModel;

import java.util.HashMap;

public interface RegistDBOutFileDate {
    interface View extends IBaseView<Presenter> {
        void onLoadData(EmailModel data);
        void onloadxprot(BaseModel data);

    }


    interface Presenter {
        void onEmail(String token);
        void onDownLimits(String  url, HashMap<String, String> hashMap);




    }
}
