/*
 * Posts the old and new passwords to the update endpoint through RequestManager and turns the JSON
 * reply into view calls. A transport error shows its text inline. A parsed reply branches on its
 * type field, and on success the current user is logged out before the view is asked to go to
 * login.
 */
package com.valderel.android.pages.resetpass;

import com.valderel.android.bean.User;
import com.valderel.android.utils.RequestManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassPresenter implements ResetPassContract.Action {

    private ResetPassContract.View mView;

    public ResetPassPresenter(ResetPassContract.View view){
        mView = view;
    }

    @Override
    public void resetPass(Map<String, String> params) {
        new RequestManager(mView.getContext(), null).plainRequest("https://api.example/api/index.php/User/login/updatepwd", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String data, String extra) {
                // type 1: 成功；type 2: 显示服务器返回的 msg
                try {
                    // A body that fails to parse is logged and reported to the view as a
                    // failure.
                    JSONObject object = new JSONObject(data);
                    // getInt throws JSONException when type is missing or not a number, which
                    // lands in the catch below.
                    int type = object.getInt("type");
                    if(type == 1) {
                        mView.showMessage("修改成功",true);
                        User.currentUser().logout();
                        mView.openLogin();
                    }else if(type==2){

                        mView.showMessage(object.getString("msg"), false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("修改失败", false);
                }
            }

            @Override
            public void onError(String error) {
                mView.showMessage(error, false);
            }
        });
    }
}
