/*
 * Verifies the logged-in user by a code sent to their phone or email before they may change the
 * password. The type field (1 phone, 2 email) is shared by every step: the popup from initPop sets
 * it, onGetCode uses it to pick the send endpoint and contact, and getUpdatePwd uses it to pick
 * the verify parameters. Getting a code is a two-step call: a Retrofit request for the server
 * time, then a signed OkHttpUtils request that sends the code and starts a 60-second countdown on
 * the get_code button. Submitting the code calls getUpdatePwd, which opens Modification_Act with
 * the returned update_pwd_sign. onDestroy disposes pending Retrofit calls and stops the countdown.
 */
package com.valderel.android.ui.accountsafe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.CodeModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.util.CountdownTask;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.StringUtils;
import com.valderel.android.wight.popwindow.PopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationAct extends BaseActivity {

    @BindView(R.id.choose_way)
    LinearLayout chooseWay;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Created lazily by the first addSubscription call and disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * 1 means phone and 2 means email; it starts at 1, so the phone is used if the user never
     * opens the popup.
     */
    private int type = 1;
    private ApiStores apiStores;
    /**
     * Built in initTime; its callbacks drive the get_code button's label and enabled state.
     */
    private CountdownTask countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_verification);
        // Must run before initInfo, which reads and sets listeners on the bound views.
        ButterKnife.bind(this);
        initInfo();
        // Assigned after the listeners are attached; this works because apiStores is only used
        // from click callbacks.
        apiStores = ApiClient.retrofit().create(ApiStores.class);
    }

    private void initInfo() {
        showBackLable();
        setTitle("修改密码");
        initTime();

        // The phone label is shown only when mobile is non-empty and phone is non-null; otherwise
        // tvWay keeps its layout text while type stays 1.
        if (App.app.getUserInfo().getMobile() != null && !App.app.getUserInfo().getMobile().equals("") && App.app.getUserInfo().getPhone() != null) {
            type = 1;
            tvWay.setText("使用手机 " + App.app.getUserInfo().getMobile() + "验证");
        }

        chooseWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPop(view);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code stops here with a toast, and no request is sent.
                if (editCode.getText().toString() == null || editCode.getText().toString().equals("")) {
                    toastShow("请输入验证码");
                    return;
                }
                getUpdatePwd();
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before the request so repeated taps cannot send duplicate requests;
                // every failure path in onGetCode enables it again.
                getCode.setEnabled(false);
                onGetCode();
            }
        });
    }


    /**
     * Builds a new popup on each tap; the email row appears only when the email is longer than
     * three characters.
     */
    public void initPop(View view) {
        View inflate = View.inflate(this, R.layout.verification_accout, null);
        String phone = App.app.getUserInfo().getMobile();
        String email = App.app.getUserInfo().getEmail();
        TextView phoneTxt = (TextView) inflate.findViewById(R.id.phone);
        TextView emailTxt = (TextView) inflate.findViewById(R.id.email);
        if (phone != null && !phone.equals("") && App.app.getUserInfo().getPhone() != null)
            phoneTxt.setText("使用手机 " + phone + "验证");
        if (email != null && !email.equals("") && email.length() > 3) {
            emailTxt.setVisibility(View.VISIBLE);
            // mask the local part after its first three characters
            int at = email.indexOf("@");
            String emailPassward = at > 3 ? email.substring(0, 3) + "****" + email.substring(at) : email;
            emailTxt.setText("使用邮箱 " + emailPassward + "验证");
        } else emailTxt.setVisibility(View.GONE);
        PopWindow pop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(inflate)
                .setIsShowCircleBackground(true)
                .show(view);

        phoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a channel also clears any code typed for the previous one.
                type = 1;
                tvWay.setText(phoneTxt.getText());
                editCode.setText("");
                pop.dismiss();
            }
        });

        emailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                tvWay.setText(emailTxt.getText());
                editCode.setText("");
                pop.dismiss();
            }
        });

    }

    private void initTime() {
        countdownTask = new CountdownTask() {
            @Override
            protected void timeChange(long time) {
                // The code treats -1 as the end of the countdown; any other value is the seconds
                // left, shown as, for example, "42s" with the button disabled.
                if (time == -1) {
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                } else {
                    getCode.setText(time + "s");
                    getCode.setEnabled(false);
                }
            }

            @Override
            public void stop() {
                super.stop();
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
            }
        };
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests go straight through addSubscription.
        return null;
    }

    private void getUpdatePwd() {
        // For the phone with code 123456 the body is mode=1, vcode=123456 and mobile set to
        // getPhone(), not the getMobile() value shown in the label.
        Map<String, String> map = new HashMap<>();
        map.put("mode", type + "");
        map.put("vcode", editCode.getText().toString());
        if (type == 1) map.put("mobile", App.app.getUserInfo().getPhone());
        else map.put("email", App.app.getUserInfo().getEmail());

        addSubscription(apiStores.getUpdatePwd(map), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    JSONObject newsObject = new JSONObject(model.toString());
                    // If the response has no data key, the method does nothing and shows no toast.
                    if (newsObject.has("data")) {
                        JSONObject data = newsObject.getJSONObject("data");
                        if (data.has("update_pwd_sign")) {
                            String update_pwd_sign = data.getString("update_pwd_sign");
                            Intent intent = new Intent(getApplicationContext(), Modification_Act.class);
                            // Modification_Act receives the channel, the typed code and the
                            // server's sign.
                            intent.putExtra("type", type);
                            intent.putExtra("code", editCode.getText().toString());
                            intent.putExtra("update_pwd_sign", update_pwd_sign);
                            startActivity(intent);
                        } else {
                            toastShow("验证失败，请重试！");
                        }
                    }
                } catch (Exception e) {
                    toastShow("验证失败，请重试！");
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
        });
    }


    public void onGetCode() {
        // The first step only fetches the server time that the signature below is built on.
        addSubscription(apiStores.loadPostmobilecode(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                String url;
                HashMap<String, Object> hashMap = new HashMap<>();
                // A fresh random string for each request; it is sent together with the signature
                // computed from it.
                String s = SHA.getRandomString();
                try {
                    JSONObject newsObject = new JSONObject(model.toString());
                    if (newsObject.has("data")) {
                        if (newsObject.getJSONObject("data").has("time")) {
                            // sign the server time with a random string
                            String string = newsObject.getJSONObject("data").getString("time");
                            // The signature is computed from the server time and the random
                            // string; both go in the request next to it.
                            String sign = SHA.arithmetic(string, s);
                            hashMap.put("timeStamp", string);
                            hashMap.put("randStr", s);
                            hashMap.put("signature", sign);
                            hashMap.put("client", "Android");
                            hashMap.put("version", RxDeviceTool.getAppVersionName(App.app));
                            // Both endpoints use type "8"; the mobile or email parameter is added
                            // only when non-empty.
                            if (type == 1) {
                                url = "user/postmobilecode";
                                hashMap.put("type", "8");
                                if (App.app.getUserInfo().getPhone() != null && !App.app.getUserInfo().getPhone().equals("")) {
                                    hashMap.put("mobile", App.app.getUserInfo().getPhone());
                                }
                            } else {
                                if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
                                    hashMap.put("email", App.app.getUserInfo().getEmail());
                                }
                                url = "user/postemailcode";
                                hashMap.put("type", "8");
                            }
                            // Sent through OkHttpUtils, not addSubscription, so
                            // mCompositeDisposable does not track this call.
                            OkHttpUtils.get().url(new StringBuffer("https://appapi.example/").append(url).toString()).
                                    params(StringUtils.transform(hashMap)).build().
                                    execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Response response, Exception e, int id) {
                                            toastShow("验证码发送失败，请重试！");
                                            getCode.setEnabled(true);
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // The response body is decrypted before it is parsed
                                            // into a CodeModel.
                                            String decrypt = SHA.decrypt(response);
                                            try {
                                                CodeModel loginModel = JsonUtils.jsonToObject(decrypt, CodeModel.class);
                                                // Only code 200 starts the 60-second countdown,
                                                // which keeps the button disabled; any other code
                                                // shows the server message and re-enables it.
                                                if (loginModel.getCode() == 200) {
                                                    toastShow(loginModel.getMsg());
                                                    countdownTask.start(60);
                                                } else {
                                                    toastShow(loginModel.getMsg());
                                                    getCode.setEnabled(true);
                                                }
                                            } catch (Exception e) {
                                                // A parse failure re-enables the button without a
                                                // toast.
                                                getCode.setEnabled(true);
                                            }
                                        }
                                    });
                        } else {
                            toastShow("验证码发送失败，请重试！");
                            getCode.setEnabled(true);
                        }
                    } else {
                        toastShow("验证码发送失败，请重试！");
                        getCode.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toastShow("验证码发送失败，请重试！");
                    getCode.setEnabled(true);
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                getCode.setEnabled(true);
            }
        });
    }

    /**
     * Runs the call on the io scheduler and delivers results on the main thread, so callbacks may
     * touch views; adding the observer lets onDestroy cancel it.
     */
    public void addSubscription(Observable observable, DisposableObserver disposableObserver) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposableObserver);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending callbacks from reaching this activity's views after it is
        // destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (countdownTask != null) {
            countdownTask.stop();
        }
        super.onDestroy();
    }


}
