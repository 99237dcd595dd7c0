/*
 * Contract for the information message list. The presenter loads a page, deletes a message by id
 * and sends msgread with an access token. The view receives the list, delete results and
 * base-model messages.
 */
package com.valderel.android.fragment.mine_newsmsg;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InformationModel;

public interface InformationMessagDate {

    interface Presenter {
        void onInformation(String page, String pageSize);

        void messageDelete(String id);

        void msgread(String accesstoken);

    }

    interface View extends IBaseView<Presenter> {

        void onShowMessage(BaseModel model);

        void onInformation(InformationModel model);

        void onMessageDeleteStatus(BaseModel model);
    }
}
