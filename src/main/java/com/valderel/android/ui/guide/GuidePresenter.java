/*
 * Fetches app-wide data from the server and caches it in the App singleton or in shared
 * preferences. It has no view to report to. Each method sends one request through the inherited
 * addSubscription and handles the reply in its own callback. Failures are ignored except in
 * onVipTrial, which shows a toast. The cached entries ("allData", "main_fucntion", "dbhelp") and
 * the App ad fields are only written here, so their keys and JSON shapes must stay stable for any
 * code that reads them. The methods share no state with each other and can be called in any order.
 */
package com.valderel.android.ui.guide;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.modle.UserMainFunctionModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;

import java.util.ArrayList;

class GuidePresenter extends BasePresenter<BaseModel> implements GuideDate {


    public GuidePresenter() {
        attachView();
    }

    @Override
    public void getAdList() {
        // The same ad payload can go into two App slots, each gated by its own user flag being
        // exactly 1. With no user info, nothing is stored. For example, has_news_ad 1 and
        // has_db_ad 0 fill only setAdDataBean.
        addSubscription(apiStores.getAdList(), new ApiCallback<ADModel>() {
            @Override
            public void onSuccess(ADModel model) {
                if (model.getData() != null) {
                    if (App.app.getUserInfo() != null && App.app.getUserInfo().getHas_news_ad() == 1) {
                        App.app.setAdDataBean(model.getData());
                    }
                    if (App.app.getUserInfo() != null && App.app.getUserInfo().getHas_db_ad() == 1) {
                        App.app.setAdDataBean2(model.getData());
                    }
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
    public void onGetAppList() {
        addSubscription(apiStores.onGetAppList(), new ApiCallback<MainFunctionModel>() {
            @Override
            public void onSuccess(MainFunctionModel model) {
                if (model.getData() != null) {
                    try {
                        // The whole data object is stored as JSON under "allData". If
                        // serialization throws, setInfo is never reached, the previous cached
                        // value stays, and the error is only printed.
                        SharePrenceHelper.setInfo("allData", JsonUtils.objectToJson(model.getData()));

                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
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
    public void onUpDate(String Url) {
        // Only the request matters here: nothing in the reply is read, and a failure is silent.
        addSubscription(apiStores.onUpDate(Url), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {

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
    public void onGetUserAppList() {
        // NOApiCallback is used here instead of ApiCallback, and the 200 check is done by hand
        // inside onSuccess.
        addSubscription(apiStores.onGetAppUserList(), new NOApiCallback<UserMainFunctionModel>() {
            @Override
            public void onSuccess(UserMainFunctionModel model) {
                try {
                    if (model.getCode() == 200 && model.getData() != null) {
                        ArrayList<MainFunctionModel.DataBean.GroupListBean.GroupBean> mainBean =
                                new ArrayList<>();
                        // Each user group is turned into a MainFunctionModel GroupBean by a JSON
                        // round trip: serialize it, then parse the text as the other type. So the
                        // two types only need matching JSON field names. If any single conversion
                        // throws, the loop stops and nothing is saved.
                        for (UserMainFunctionModel.DataBean.GroupListBean bean : model.getData().getGroupList()) {
                            mainBean.add(JsonUtils.jsonToObject(JsonUtils.objectToJson(bean),
                                    MainFunctionModel.DataBean.GroupListBean.GroupBean.class));
                        }
                        // The key must be spelled exactly as written, including "fucntion", or it
                        // will not match the stored entry.
                        SharePrenceHelper.setInfo("main_fucntion", JsonUtils.objectToJson(mainBean));
                    }
                } catch (JsonUtils.JsonException e) {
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
    public void onVipTrial() {
        addSubscription(apiStores.onVipTrial(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {

            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                // This is the only request in this class whose failure reaches the user, as a long
                // toast on the application context.
                ToastUtils.showLong(App.app, msg);
            }
        });
    }

    @Override
    public void onNavDB() {
        addSubscription(apiStores.getNav(), new ApiCallback<NavDBModel>() {
            @Override
            public void onSuccess(NavDBModel model) {
                // A successful reply removes any pending post of runnable from handler, so that
                // task does not run after the nav data has arrived.
                handler.removeCallbacks(runnable);
                model.getData();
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
    public void onDBhelp() {
        addSubscription(apiStores.getdbhelp(), new ApiCallback<DBHelpModel>() {
            @Override
            public void onSuccess(DBHelpModel model) {
                // The full model, code included, is cached only when the result list has at least
                // one entry. For example, res of size 0 writes nothing and keeps the earlier
                // "dbhelp" value.
                if (model.getCode() == 200 && model.getData().getRes() != null && model.getData().getRes().size() > 0) {
                    try {
                        SharePrenceHelper.setInfo("dbhelp", JsonUtils.objectToJson(model));

                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    }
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
