/*
 * Sends the login request and drives the login screen through LoginContract.View. Progress is
 * shown before subscribing. On success the returned user is saved, the push alias is set and the
 * home screen opens. A business error stops progress and shows the server message before the
 * default failure handling runs.
 */
package com.valderel.android.pages.login;

import com.valderel.android.R;
import com.valderel.android.bean.Result;
import com.valderel.android.bean.User;
import com.valderel.android.datasource.exceptions.BusinessException;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.utils.HttpFailureAction;
import com.valderel.android.utils.JPushManager;

import java.util.Map;

import rx.functions.Action1;

public class LoginPresenter extends BaseRemoteDataSource implements LoginContract.Action {


    private LoginContract.View mLoginView;


    public LoginPresenter(LoginContract.View loginView) {
        mLoginView = loginView;
    }

    @Override
    public void login(Map<String, String> params) {
        mLoginView.setProgress(true);

        // When a stored token exists it is written into the caller's map, so the map passed in is
        // changed in place.
        if(User.currentUser().access_token != null) {
            params.put("access_token", User.currentUser().access_token);
        }

        subscribe(mAPIService.onLogin("https://api.example/api/index.php/User/login", params),
                new Action1<Result<User>>() {
                    @Override
                    public void call(Result<User> stringResult) {
                        mLoginView.showToast(mLoginView.getContext().getResources().getString(R.string.login_sucess));
                        stringResult.data.save();
                        JPushManager.i().setAlias(mLoginView.getContext());

                        mLoginView.openHome();
                        // Progress is cleared after openHome, which finishes LoginActivity.
                        mLoginView.setProgress(false);

                    }
                },new HttpFailureAction(mLoginView){
                    @Override
                    protected boolean handleBusinessException(BusinessException throwable) {
                        // The result of the parent's handling is returned unchanged after this
                        // screen has been updated.
                        mLoginView.setProgress(false);
                        mLoginView.showMessage(throwable.message);
                        return super.handleBusinessException(throwable);
                    }
                } );

    }
}
