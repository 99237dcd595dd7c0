/*
 * Declares the contract between the password recovery screen and its presenter: the view receives
 * loading, message, code-request and reset results, and the presenter offers the code request and
 * the reset request.
 */
package com.valderel.android.ui.login_regist.find_password;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

public interface FindPassWordDate {
   interface View extends IBaseView<Presenter>  {

       void onCode(String msg);

       void onShowLoading();

       void onShowMessage(String message);

       void onFindPassWrodResult(BaseModel baseModel);


   }

    interface Presenter   {

       void onGetCode(String phone, int type);

       void onFindPassWord(String phone,String username, String code, String password, int type);
   }

}
