/*
 * Defines the contract between InternalPresenter, which starts the points requests, and the
 * fragment view, which receives the parsed results and the page-state changes.
 */
package com.valderel.android.fragment.intergral;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.modle.PiontsForModel;

public interface InternalDate {
    interface Presenter{
     /**
      * The token arguments are not read by InternalPresenter's onScore or setSignin; only onShare
      * passes its token on.
      */
     void onScore(String token);
        void onShare(String token);
        void setSignin(String token);

        void getScoreUseList();
    }
    interface View extends IBaseView<Presenter> {
        void onScore(InternalModel model);
        void onPiontsFor(PiontsForModel model);
        void onSignin(int scored, int totleData);
        void onShareSuccess(BaseModel model);
        void onShowMessage(String msg);
    }
}
