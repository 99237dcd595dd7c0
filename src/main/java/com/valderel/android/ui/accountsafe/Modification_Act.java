/*
 * Lets the user change an existing password or set a first one, and picks the mode from has_pwd in
 * the user info held by App.app. The button handler checks the fields, hashes the passwords with
 * SHA.md5 and passes them to OnUserSave. OnUserSave sends them through addSubscription, which runs
 * the request on an io thread and delivers the reply on the main thread. It also keeps the
 * observer in a CompositeDisposable that onDestroy clears. On a 200 reply the user info is marked
 * as having a password, and the screen finishes with RESULT_OK, which AccountSafeAct uses to
 * relabel its password row.
 */
package com.valderel.android.ui.accountsafe;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.SHA;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.edit.PasswordEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class Modification_Act extends BaseActivity {
    @BindView(R.id.edit_old_password)
    PasswordEditText editOldPassword;
    @BindView(R.id.edit_new_password)
    PasswordEditText editNewPassword;
    @BindView(R.id.edit_comfire_password)
    PasswordEditText editComfirePassword;
    /**
     * Created by the first addSubscription call. It stays null if no request is ever sent, which
     * is why onDestroy checks for null.
     */
    private CompositeDisposable mCompositeDisposable; //取消订阅
    private ApiStores apiStores;


    @Override
    public BasePresenter createPresenter_2() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modification);
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {
        showBackLable();
        // Only a has_pwd of 1 counts as an existing password. Missing user info or any other value
        // gives set mode, with the old-password field hidden.
        if (App.app.getUserInfo()!=null && App.app.getUserInfo().getHas_pwd() == 1) {
            setTitle("修改密码");
        } else {
            setTitle("设置密码");
            editOldPassword.setVisibility(View.GONE);
        }
        // OnUserSave uses this service, so it has to exist before the button can send a request.
        apiStores = ApiClient.retrofit().create(ApiStores.class);
    }


    private void OnUserSave(final HashMap<String, String> mParams) {
        addSubscription(apiStores.onUserSave(mParams),
                new ApiCallback<UserInfoModel>() {
                    @Override
                    public void onSuccess(UserInfoModel data) {
                        toastShow(data.getMsg());
                        // The server message is shown whatever the code is. Only 200 counts as
                        // success, updates the user info and closes the screen.
                        if (data.getCode() == 200) {
                            setResult(RESULT_OK);
                            // the account has a password from now on
                            if (App.app.getUserInfo() != null) {
                                // Updating the shared user info means a reopened screen starts in
                                // change mode.
                                App.app.getUserInfo().setHas_pwd(1);
                            }
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows a toast, and the screen stays open so the user can
                        // try again.
                        ToastUtils.showLong(App.app, msg);
                    }
                });
    }

    public void addSubscription(Observable observable, DisposableObserver subscriber) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer is added before subscribing. That way, a clear in onDestroy disposes it
        // even while the request is still running, and no callback reaches the finished activity.
        mCompositeDisposable.add(subscriber);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // The mode is read again at click time instead of being stored, so it follows the current
        // has_pwd.
        if (App.app.getUserInfo() != null && App.app.getUserInfo().getHas_pwd() == 1) {
            if (editOldPassword.getText().toString().isEmpty()) {
                toastShow("请输入原密码");
                return;
            }
            if (editNewPassword.getText().toString().isEmpty()) {
                toastShow("请输入新密码");
                return;
            }
            // Length is counted in characters, so 6 and 16 pass while 5 or 17 fail. Which
            // characters are allowed is decided by StringUtils.isLetterOrDigit.
            if (!StringUtils.isLetterOrDigit(editNewPassword.getText().toString()) || editNewPassword.getText().toString().length() < 6||editNewPassword.getText().toString().length()>16) {
                toastShow("请输入6-16位，必须包含小写字母、数字，不能和用户名相同");
                return;
            }

            if (!editComfirePassword.getText().toString().equals(editNewPassword.getText().toString())) {
                toastShow("两次密码不一致");
                return;
            }
            HashMap<String, String> mHashMap = new HashMap<>();
            // Both passwords go into the map only as SHA.md5 hashes. The server gets new_pwd, the
            // access token and pre_pwd.
            mHashMap.put("new_pwd", SHA.md5(editNewPassword.getText().toString()));
            mHashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
            mHashMap.put("pre_pwd", SHA.md5(editOldPassword.getText().toString()));
            OnUserSave(mHashMap);
        } else {
            // Set mode skips the old password because its field is hidden. It still checks that
            // the new password is not empty, its length and that the confirmation matches.
            if (editNewPassword.getText().toString().isEmpty()) {
                toastShow("密码不能为空");
                return;
            }
            if (!StringUtils.isLetterOrDigit(editNewPassword.getText().toString()) || editNewPassword.getText().toString().length() < 6||editNewPassword.getText().toString().length()>16) {
                toastShow("请输入6-16个字的密码，必须包含小写字母、数字、不能和用户名相同");
                return;
            }
            if (!editComfirePassword.getText().toString().equals(editNewPassword.getText().toString())) {
                toastShow("两次密码不一致");
                return;
            }
            HashMap<String, String> mHashMap = new HashMap<>();
            // No pre_pwd key is sent, and that is what marks this request as setting a password
            // rather than changing one.
            mHashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
            mHashMap.put("new_pwd", SHA.md5(editNewPassword.getText().toString()));
            OnUserSave(mHashMap);
        }
    }
}
