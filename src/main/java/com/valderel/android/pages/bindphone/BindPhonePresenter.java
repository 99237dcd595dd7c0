/*
 * Handles phone binding for the screen. It reads the stored mobile from User, asks the server to
 * send an SMS code, and submits the number with the code. Each server reply is JSON with an
 * integer "type": 1 means success and 2 means failure with a server "msg". Any other value makes
 * no view call. JSON parsing errors become a generic failure message. The only state is the view
 * reference.
 */
package com.valderel.android.pages.bindphone;

import com.valderel.android.bean.User;
import com.valderel.android.utils.RequestManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhonePresenter implements BindPhoneContract.Action{
    private BindPhoneContract.View mView;

    public BindPhonePresenter(BindPhoneContract.View view) {
        mView=view;
    }

    @Override
    public void getBindedPhone() {
        // The length check guarantees the view's three-plus-three masking has enough characters.
        if(User.currentUser().mobile!=null&&User.currentUser().mobile.length()>5){
            mView.loadBindedPhone(User.currentUser().mobile);
        }
    }

    @Override
    public void getVerifyCode(String phone) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",phone);
        // The code request also sends the user's access token, read at call time.
        params.put("access_token", User.currentUser().access_token);
        RequestManager manager=new RequestManager(mView.getContext(),null);
        manager.plainRequest("https://api.example/api/index.php/User/login/postpincode", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String data, String message) {
                try {
                    JSONObject object=new JSONObject(data);
                    int type=object.getInt("type");
                    if(type==1){
                        // Success goes to loadVerifyResult with true, which starts the view's
                        // resend countdown. Every other outcome passes false and the message.
                        mView.loadVerifyResult("获取成功",true);
                    }else if(type==2){
                        String msg=object.getString("msg");
                        mView.loadVerifyResult(msg,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.loadVerifyResult("获取失败",false);
                }
            }

            @Override
            public void onError(String errMsg) {
                mView.loadVerifyResult(errMsg,false);
            }
        });
    }

    @Override
    public void bindPhone(Map<String, String> params) {
        RequestManager manager=new RequestManager(mView.getContext(),null);
        manager.plainRequest("https://api.example/api/index.php/User/login/updatemobile", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String data, String message) {
                try {
                    JSONObject object=new JSONObject(data);
                    int type=object.getInt("type");
                    if(type==1){
                        // The local user is updated before the toast-and-finish call closes the
                        // screen.
                        mView.updatePhone();
                        mView.showMessage("绑定成功",true,true);
                    }else if(type==2){
                        String msg=object.getString("msg");
                        mView.showMessage(msg,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a malformed body, or a missing "type", or a missing "msg" when type
                    // is 2.
                    mView.showMessage("绑定失败",false);
                }
            }

            @Override
            public void onError(String errMsg) {
                // Transport errors are shown inline, so the user stays on the screen.
                mView.showMessage(errMsg,false);
            }
        });
    }
}
