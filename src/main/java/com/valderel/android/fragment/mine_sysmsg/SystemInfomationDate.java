/*
 * Contract between the system-message screen and its presenter: the presenter takes a page and ids
 * as strings, and the view receives the resulting list, delete and read models.
 */
package com.valderel.android.fragment.mine_sysmsg;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.SystemMessageModel;

public interface SystemInfomationDate {

     interface View extends IBaseView<Presenter> {

        void onPublicMsg(SystemMessageModel model);
        void onMessageDeleteStatus(BaseModel model);
        void onShowMessage(BaseModel model);
    }


     interface Presenter {


        void onPublicMsg(String page,String messageId,String messageTypeId);
        void messageDelete(String messageId);
        void msgread(String messageId);
        void getMessageDetail(String messageId);

    }
}
