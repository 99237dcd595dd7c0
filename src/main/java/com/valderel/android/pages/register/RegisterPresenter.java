/*
 * Sends a registration request through the subscribe helper and API service inherited from
 * BaseRemoteDataSource, then routes the outcome back to the view. Success and business-error
 * results are posted as messages to RegisterHandler. The handler runs them on the thread that
 * built the presenter and holds the view only weakly. Loading is switched on before the request
 * and off again on both outcomes.
 */
package com.valderel.android.pages.register;

import android.os.Handler;
import android.os.Message;

import com.valderel.android.bean.Result;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.utils.HttpFailureAction;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class RegisterPresenter extends BaseRemoteDataSource implements RegisterContract.Action{

    public static final int REGISTER_SUCESS = 1001;
    public static final int REGISTER_ERROR = 1002;

    private RegisterContract.View mView;

    /**
     * CALLBACK OF REGISTER
     */
    static class RegisterHandler extends Handler {
        /**
         * The weak reference keeps a pending message from holding the view in memory.
         */
        WeakReference<RegisterContract.View> mViewWR;

        public RegisterHandler(RegisterContract.View view){
            mViewWR = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterContract.View mView = mViewWR.get();
            switch(msg.what){
                case REGISTER_SUCESS:
                    mView.openLogin((String) msg.obj);
                    break;
                case REGISTER_ERROR:
                    mView.showMessage((String) msg.obj);
                    mView.setLoading(false);
                    break;
                default:

                    break;
            }
        }
    }

    private RegisterHandler mHandler;

    public RegisterPresenter(RegisterContract.View view){
        mView = view;
        mHandler = new RegisterHandler(view);
    }

    @Override
    public void register(String name, String email, String value) {
        // Loading is turned on before the request is sent, so the dialog is already showing when a
        // response arrives to hide it.
        mView.setLoading(true);
        Map<String,String> params = new HashMap<>();
        params.put("client_id","YOUR_CLIENT_ID");
        params.put("username", name);
        params.put("pwd", value);
        params.put("email", email);
        // repwd repeats the password because the activity has already confirmed that both entries
        // match.
        params.put("repwd", value);

        subscribe(mAPIService.onRegist("https://api.example/api/index.php/User/Register", params), new Action1<Result<User>>() {
            @Override
            public void call(Result<User> stringResult) {
                // Success goes through the handler, so openLogin's toast and finish run on the
                // handler's thread whichever thread this callback uses.
                mHandler.obtainMessage(REGISTER_SUCESS, "注册成功").sendToTarget();
                mView.setLoading(false);
            }
        }, new HttpFailureAction(mView){
            @Override
            protected boolean handleBusinessException(BusinessException throwable) {
                mView.setLoading(false);
                mHandler.obtainMessage(REGISTER_ERROR, throwable.message).sendToTarget();

                // Returning the base result keeps HttpFailureAction's own handling in effect after
                // the message is posted.
                return super.handleBusinessException(throwable);
            }
        });
    }
}
