/*
 * Performs the three network calls behind the Martindale search screen and reports each result to
 * the view. The form request parses the raw JSON into `SearchDataBaseModel`; the hint request
 * delivers only successful code 200 answers. The VIP request updates the stored user info without
 * touching the view. The form and hint calls post the shared `runnable` shortly after starting and
 * cancel it on completion, so it runs only for slow responses.
 */
package com.valderel.android.fragment.martindale;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MartindaleSearchPresent extends BasePresenter<SearchDataBaseModel> implements MartindaleDataBaseSearchView.Presenter {
    /**
     * The screen that receives every callback. It is set once in the constructor.
     */
    private MartindaleDataBaseSearchView.View  view;

    public MartindaleSearchPresent(MartindaleDataBaseSearchView.View view) {
        super();
        this.view = view;
        attachView();

    }

    @Override
    public void OnSearchDB(String href) {

        addSubscription(apiStores.OnSearchDB(href), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject respone) {
                // ApiStores.OnSearchDB answers the JsonObject; the form is read from it
                SearchDataBaseModel model = new com.google.gson.Gson().fromJson(respone, SearchDataBaseModel.class);
                // On success, loading is hidden and the pending `runnable` is cancelled before the
                // form is checked.
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // A form with no normal list counts as empty, even if it has high fields.
                if (model.getData().getNormal() != null) {
                    view.onLoadData(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Posted 100 ms after start; any answer that arrives sooner cancels it before it
                // runs.
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.AppContext,msg);
                handler.removeCallbacks(runnable);
                // A failure shows the message as a toast and switches the page to its error state,
                // whose retry reloads the form.
                view.onShowNetError();
            }
        });
    }

    @Override
    public void onsearchtishi(String url, HashMap<String, String> hashMap) {
        addSubscription(apiStores.onsearchtishi(url, hashMap), new NOApiCallback<OnsearchTiBean>() {

            @Override
            public void onSuccess(OnsearchTiBean model) {

                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // Non-200 answers only show the server message as a toast, so `onloadtishi` always
                // receives code 200.
                if (model.getCode()==200){
                    view.onloadtishi(model);
                }else {
                    ToastUtils.showLong(App.AppContext,model.getMsg());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The hint request waits 500 ms before posting `runnable`, longer than the form
                // request's 100 ms.
                handler.postDelayed(runnable, 500);
            }

            @Override
            public void onFailure(String msg) {
                // A failed hint request is dropped silently; the hint list keeps whatever it
                // showed before.
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void ongetvip() {
        addSubscription(apiStores.ongetvip(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                try {
                    // The Gson object is turned into an `org.json` object through its text to read
                    // the code and data fields.
                    JSONObject json=new JSONObject(jsonObject.toString());
                    if (json.getInt("code")==200)
                    {
                        UserInfoModel model1=new UserInfoModel();
                        UserInfoModel.DataBean dataBean=new UserInfoModel.DataBean();
                        // The current user info object is reused, so every other field is kept.
                        // Only `is_vip` and `vip_grade` are overwritten.
                        UserInfoModel.DataBean.UserinfoBean userinfoBean=App.app.getUserInfo();
                        model1.setData(dataBean);
                        // If "data" lacks either field, a `JSONException` is thrown and the stored
                        // user is not replaced.
                        userinfoBean.setIs_vip(json.getJSONObject("data").getInt("is_vip"));
                        userinfoBean.setVip_grade(json.getJSONObject("data").getInt("vip_grade"));
                        dataBean.setUserinfo(userinfoBean);
                        model1.setData(dataBean);
                        App.app.setUserInfo(model1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                // A failed VIP request only shows a toast; the stored user info stays as it was.
                ToastUtils.showLong(App.AppContext,msg);
            }
        });

    }
}
