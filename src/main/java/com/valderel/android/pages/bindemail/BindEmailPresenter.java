/*
 * Sends the email binding request and turns the server's JSON reply into calls on the view. It
 * also hands the locally stored email to the view. Its only state is the view reference, which it
 * uses for callbacks and to get a Context for RequestManager.
 */
package com.valderel.android.pages.bindemail;

import com.valderel.android.bean.User;
import com.valderel.android.utils.RequestManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailPresenter implements BindEmailContract.Action{
    private BindEmailContract.View mView;


    public BindEmailPresenter(BindEmailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void bindEmail(Map<String, String> params) {
        RequestManager manager=new RequestManager(mView.getContext(),null);
        // The reply's integer "type" picks the outcome. A value of 1 means success, 2 carries a
        // server "msg" to show inline, and any other value makes no view call.
        manager.plainRequest("https://api.example/api/index.php/User/login/updateemail", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String data, String message) {
                try {
                    JSONObject object=new JSONObject(data);
                    int type=object.getInt("type");
                    if(type==1){
                        // Saving comes first because the toast path of showMessage finishes the
                        // activity.
                        mView.updateEmail();
                        mView.showMessage("绑定成功",true);
                    }else if(type==2){
                        String msg=object.getString("msg");
                        mView.showMessage(msg,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("绑定失败",false);
                }
            }

            @Override
            public void onError(String errMsg) {
                mView.showMessage(errMsg,false);
            }
        });
    }

    @Override
    public void getBindedEmail() {
        if(User.currentUser().email!=null){
            mView.loadBindedEmail(User.currentUser().email);
        }
    }
}
