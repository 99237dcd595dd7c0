/*
 * Runs the mine screen's network calls: member info, sign-in, the ad list and the update check.
 * Each starts through addSubscription with a callback that passes results to the MineData.View.
 * Besides the view it writes shared state: the share URL and title go to SharePrenceHelper, and ad
 * data is stored on App.app. A failed request leaves the view untouched, since every onFailure is
 * empty.
 */
package com.valderel.android.fragment.mine;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.UpdateModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SharePrenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<UserInfoModel> implements MineData.Presenter {


    private MineData.View view;

    MinePresenter(MineData.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onMember() {

        addSubscription(apiStores.onMember(), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                // Only a 200 code reaches the view; the noview count is passed separately from the
                // model.
                if (model.getCode() == 200) {
                    view.onMember(model, model.getData().getNoview());
                    // Stored under the keys "share_url" and "share_title" through
                    // SharePrenceHelper rather than handed to the view.
                    SharePrenceHelper.setInfo("share_url", model.getData().getBaseinfo().getShare_url());
                    SharePrenceHelper.setInfo("share_title", model.getData().getBaseinfo().getShare_title());

                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {


            }
        });
    }


    @Override
    public void setSignin() {
        addSubscription(apiStores.setSignin(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                try {
                    // The Gson tree is reparsed with org.json to read code, data.points and
                    // data.totle_date. A missing key throws JSONException, which is printed, and
                    // onSignin is then not called.
                    JSONObject object = new JSONObject(model.toString());
                    if (object.getInt("code") == 200) {
                        view.onSignin(object.getJSONObject("data").getInt("points"), object.getJSONObject("data").getInt("totle_date"));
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


            }
        });
    }

    @Override
    public void getAdList() {
        addSubscription(apiStores.getAdList(), new ApiCallback<ADModel>() {
            @Override
            public void onSuccess(ADModel model) {
                // The three App fields are set only when data is present, but onAppList runs
                // either way, so the view can receive a model whose data is null.
                if (model.getData() != null) {
                    App.app.setAdDataBean(model.getData());
                    App.app.setAdDataBean2(model.getData());
                    App.app.setMemberData(model.getData());
                }
                view.onAppList(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {


            }
        });
    }

    /**
     * 检查更新
     */
    @Override
    public void Appsetting() {

        addSubscription(apiStores.onAppsetting(), new NOApiCallback<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel m) {
                // Version name of the installed app, compared with the server's version_no.
                String vs = RxDeviceTool.getAppVersionName(App.app);
                // Versions are compared numerically segment by segment. A local "3.9.2" and a
                // server "3.10.0" show the tip.
                if (RxDeviceTool.compareVersion(vs, m.getData().getVersion_no()) < 0) {
                    // Called only when the server version is newer, so an equal or older version
                    // gives no callback.
                    view.onAppSettingVersionTip(m.getData().getVersion_no());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }


            @Override
            public void onFailure(String msg) {

            }
        });

    }
}
