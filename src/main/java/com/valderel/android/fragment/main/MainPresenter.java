/*
 * Presenter for the main screen. Each request method sends one call through the inherited
 * apiStores and addSubscription, and handles the reply in an anonymous callback. Results go to one
 * of three places: to the MainDate.View (ad list, function lists, network-error display), into the
 * App object (ad data, user info), or into SharePrenceHelper keys (reading and search timers,
 * brand flag, dialog status, cached help data). The methods do not call one another; they share
 * only the view given to the constructor and the stored preferences. Most failure callbacks are
 * empty, so a failed request leaves earlier values in place.
 */
package com.valderel.android.fragment.main;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.modle.UserMainFunctionModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.Columns;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.ChannelUtils;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<BaseModel> implements MainDate.Presenter {

    /**
     * Set once in the constructor. Callbacks use it without a null check after their request
     * completes.
     */
    private MainDate.View view;

    public MainPresenter(MainDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void getAdList() {

        // Failure is ignored here, so the view gets no error call for this request.
        addSubscription(apiStores.getAdList(), new ApiCallback<ADModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ADModel adModel) {

                // When data is non-null, the view gets the model first and the data is then copied
                // into three App slots. When data is null, only onShowNull runs and the App slots
                // keep their old values.
                if (adModel.getData() != null) {
                    view.onAppList(adModel);
                    if (adModel.getData() != null && adModel.getData() != null) {
                        App.app.setAdDataBean(adModel.getData());
                        App.app.setAdDataBean2(adModel.getData());
                        App.app.setMemberData(adModel.getData());
                    }
                } else {
                    view.onShowNull();
                }

            }


            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @Override
    public void onGetAppList() {

        // Success passes the model on unchanged, without checking its data for null. Failure
        // always ends in the view's network-error display.
        addSubscription(apiStores.onGetAppList(), new ApiCallback<MainFunctionModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MainFunctionModel model) {
                view.onAppGetList(model);
            }

            @Override
            public void onFailure(String msg) {

                view.onShowNetError();
            }
        });
    }

    @Override
    public void actionTime() {

        // Turns the server's readtime and searchtime values into two millisecond counters with
        // start timestamps in preferences. The next value of each counter depends on what the
        // previous call stored.
        addSubscription(apiStores.actionTime(), new NOApiCallback<JsonObject>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JsonObject model) {

                try {
                    // Taken once, so every start time written while handling this response has the
                    // same timestamp. The pattern gives local wall-clock text with seconds.
                    Date dnow = new Date();
                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    JSONObject data = new JSONObject(model.toString());
                    // Nothing is stored unless resultCodeStatus accepts the code.
                    if (resultCodeStatus(data.getInt("code"))) {

                        // The raw readtime is kept as intergral_new, or 0 when data or readtime is
                        // absent.
                        if (data.has("data") && data.getJSONObject("data").has("readtime")) {
                            SharePrenceHelper.setInfo("intergral_new", data.getJSONObject("data").getInt("readtime"));
                        } else {
                            SharePrenceHelper.setInfo("intergral_new", 0);
                        }

                        // If data is missing, getJSONObject throws here. The catch below then ends
                        // processing, so the search-time part is skipped.
                        if (data.getJSONObject("data").getInt("readtime") != 0) {
                            // Rules for the reading counter. A readtime of 300, 900 or 1500 sets
                            // it to 299000 ms when it was 0 or above 299000. A readtime of 600 or
                            // 1200 sets it to 0 when it was 0, or adds 300000 when it was below
                            // 299000. A readtime of 1800 always sets it to 0. Any match also
                            // resets readnew_start_time to now. Example: readtime 600 with counter
                            // 120000 gives 420000. Order matters: with counter 0 and readtime 600,
                            // the ==0 branch is tested first, so the result is 0, not 300000. A
                            // counter of exactly 299000 with readtime 300 matches no branch and
                            // stays as it is. Other readtime values change nothing here.
                            if (data.getJSONObject("data").getInt("readtime") == 300 && SharePrenceHelper.getIntData("read_new_time") == 0) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 300 && SharePrenceHelper.getIntData("read_new_time") > 299000) {
                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 600 && SharePrenceHelper.getIntData("read_new_time") == 0) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 0);
                            } else if (data.getJSONObject("data").getInt("readtime") == 600 && SharePrenceHelper.getIntData("read_new_time") < 299 * 1000) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", SharePrenceHelper.getIntData("read_new_time") + 300 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 900 && SharePrenceHelper.getIntData("read_new_time") == 0) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 900 && SharePrenceHelper.getIntData("read_new_time") > 299000) {
                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 1200 && SharePrenceHelper.getIntData("read_new_time") == 0) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 0);
                            } else if (data.getJSONObject("data").getInt("readtime") == 1200 && SharePrenceHelper.getIntData("read_new_time") < 299 * 1000) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", SharePrenceHelper.getIntData("read_new_time") + 300 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 1500 && SharePrenceHelper.getIntData("read_new_time") == 0) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 1500 && SharePrenceHelper.getIntData("read_new_time") > 299000) {
                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("readtime") == 1800) {

                                SharePrenceHelper.setInfo("readnew_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_new_time", 0);
                            }


                        } else {
                            // Reached with readtime 0. When searchtime is also 0 and the counter
                            // lies strictly between 0 and 299000, 300000 is added (150000 becomes
                            // 450000). The start time is left unchanged.
                            if (data.getJSONObject("data").getInt("searchtime") == 0 && (SharePrenceHelper.getIntData("read_new_time") < 299000 && SharePrenceHelper.getIntData("read_new_time") > 0)) {

                                SharePrenceHelper.setInfo("read_new_time", SharePrenceHelper.getIntData("read_new_time") + 300 * 1000);
                            }
                        }
                        // The same storage for the search side, with intergral_db, read_db_time
                        // and read_start_time in place of the reading keys.
                        if (data.has("data") && data.getJSONObject("data").has("searchtime")) {
                            SharePrenceHelper.setInfo("intergral_db", data.getJSONObject("data").getInt("searchtime"));
                        } else {
                            SharePrenceHelper.setInfo("intergral_db", 0);
                        }

                        if (data.getJSONObject("data").getInt("searchtime") != 0) {
                            // The same branch table as the reading counter, applied to searchtime.
                            // Example: searchtime 1200 with counter 50000 gives 350000, and with
                            // counter 0 gives 0.
                            if (data.getJSONObject("data").getInt("searchtime") == 300 && SharePrenceHelper.getIntData("read_db_time") == 0) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 300 && SharePrenceHelper.getIntData("read_db_time") > 299000) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 600 && SharePrenceHelper.getIntData("read_db_time") == 0) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 0);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 600 && SharePrenceHelper.getIntData("read_db_time") < 299 * 1000) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", SharePrenceHelper.getIntData("read_db_time") + 300 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 900 && SharePrenceHelper.getIntData("read_db_time") == 0) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 900 && SharePrenceHelper.getIntData("read_db_time") > 299000) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 1200 && SharePrenceHelper.getIntData("read_db_time") == 0) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 0);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 1200 && SharePrenceHelper.getIntData("read_db_time") < 299 * 1000) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", SharePrenceHelper.getIntData("read_db_time") + 300 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 1500 && SharePrenceHelper.getIntData("read_db_time") == 0) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 1500 && SharePrenceHelper.getIntData("read_db_time") > 299000) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 299 * 1000);
                            } else if (data.getJSONObject("data").getInt("searchtime") == 1800) {
                                SharePrenceHelper.setInfo("read_start_time", ft.format(dnow));
                                SharePrenceHelper.setInfo("read_db_time", 0);
                            }
                        } else {
                            // In this branch searchtime is already known to be 0, so only the
                            // counter range decides. readtime is not consulted.
                            if (data.getJSONObject("data").getInt("searchtime") == 0 && (SharePrenceHelper.getIntData("read_db_time") < 299000 && SharePrenceHelper.getIntData("read_db_time") > 0)) {

                                SharePrenceHelper.setInfo("read_db_time", SharePrenceHelper.getIntData("read_db_time") + 300 * 1000);
                            }

                        }
                    }


                } catch (JSONException e) {
                    // Any missing key or wrong type ends processing here. Preferences written
                    // before the exception keep their new values.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    public void setScanAds() {


    }

    @Override
    public void vipisnot() {
        // Success stores the current time in milliseconds under the user id followed by
        // "_vip_data". The response body is not inspected.
        addSubscription(apiStores.getvipisnot(), new NOApiCallback<BaseModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(BaseModel model) {
                try {
                    // Any exception while building the key or storing is discarded, and in that
                    // case nothing is written.
                    SharePrenceHelper.setInfo(new StringBuffer(App.app.getUserInfo().getUid()).append("_vip_data").toString(), System.currentTimeMillis());

                } catch (Exception e) {


                }
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    @Override
    public void onUpDate(String url) {

        // Success is ignored.
        addSubscription(apiStores.onUpDate(url), new ApiCallback<BaseModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(BaseModel model) {
            }

            @Override
            public void onFailure(String s) {
                // The toast appears unless the message is null or equals Columns.Crawler. The
                // view's network-error display runs on every failure, toast or not.
                if (s != null && !s.equals(Columns.Crawler)) {
                    ToastUtils.showLong(App.app, s);

                }
                view.onShowNetError();
            }
        });
    }

    @Override
    public void onGetUserAppList() {

        // Uses NOApiCallback, while some other requests in this class use ApiCallback.
        addSubscription(apiStores.onGetAppUserList(), new NOApiCallback<UserMainFunctionModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UserMainFunctionModel model) {
                // A reply with null data is dropped silently, so the view keeps what it showed
                // before.
                if (model.getData() != null) {
                    view.onUserAppList(model);
                }

            }

            @Override
            public void onFailure(String msg) {
                view.onShowNetError();
            }
        });
    }

    @Override
    public void onVipTrial() {
        // Only code 200 updates the stored trial status. Any other code keeps the previous value.
        addSubscription(apiStores.onVipTrial(), new NOApiCallback<JsonObject>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JsonObject baseModel) {
                try {
                    JSONObject data = new JSONObject(baseModel.toString());
                    if (data.getInt("code") == 200) {
                        // The integer status is stored as a String, so readers get text such as
                        // "1", not a number.
                        SharePrenceHelper.setInfo("vip_trial_status", String.valueOf(data.getJSONObject("data").getInt("status")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String s) {

            }
        });

    }

    @Override
    public void onBrand() {

        addSubscription(apiStores.onBrand(), new NOApiCallback<JsonObject>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JsonObject baseModel) {
                try {
                    // Read before parsing so each res entry can be compared with this build's
                    // channel value.
                    String poi = ChannelUtils.getChannel(App.app);
                    JSONObject data = new JSONObject(baseModel.toString());
                    // The array must be present and non-empty. Any other reply, including a
                    // non-200 code, sets the flag to false.
                    if (data.has("code") && data.getInt("code") == 200 && data.has("data") && data.getJSONObject("data") != null && data.getJSONObject("data").has("res") && data.getJSONObject("data").getJSONArray("res").length() != 0) {
                        JSONArray array = data.getJSONObject("data").getJSONArray("res");
                        int lenth = array.length();
                        // Cleared before the loop so a true flag from an earlier reply does not
                        // survive. A later match sets it to true, and nothing in the loop sets it
                        // back to false. Example: entries {brand_en equal to the channel, status
                        // 0} and {brand_en equal to the channel, status 1} end with true. The
                        // first entry alone would leave false.
                        SharePrenceHelper.setInfo("brand_en", false);
                        for (int i = 0; i < lenth; i++) {

                            if (array.getJSONObject(i).has("brand_en") && array.getJSONObject(i).getString("brand_en").equals(poi) && array.getJSONObject(i).has("status") && array.getJSONObject(i).getInt("status") == 1) {
                                SharePrenceHelper.setInfo("brand_en", true);

                            }
                        }
                    } else {
                        SharePrenceHelper.setInfo("brand_en", false);
                    }


                } catch (JSONException e) {
                    // An exception partway through the loop keeps whatever the flag held at that
                    // point: false, or true if a match came earlier.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    @Override
    public void onGetDilog() {
        // Only a code-200 reply writes anything. Status defaults to 0 and addtime to 0L when
        // absent; addtime is stored as a long.
        addSubscription(apiStores.onDialog(), new NOApiCallback<JsonObject>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JsonObject baseModel) {
                try {
                    JSONObject data = new JSONObject(baseModel.toString());
                    if (data.has("code") && data.getInt("code") == 200) {
                        if (data.has("data") && data.getJSONObject("data").has("status")) {
                            SharePrenceHelper.setInfo("srcoing_status", data.getJSONObject("data").getInt("status"));
                        } else {
                            SharePrenceHelper.setInfo("srcoing_status", 0);
                        }

                        if (data.has("data") && data.getJSONObject("data").has("addtime")) {
                            SharePrenceHelper.setInfo("srcoing_time", data.getJSONObject("data").getLong("addtime"));
                        } else {
                            SharePrenceHelper.setInfo("srcoing_time", 0L);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    public void onDBhelp() {

        // The whole model is cached as one JSON string under dbhelp, and only when the code is 200
        // and res is non-empty. Otherwise the earlier cached string stays.
        addSubscription(apiStores.getdbhelp(), new NOApiCallback<DBHelpModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DBHelpModel baseModel) {
                if (baseModel.getCode() == 200 && baseModel.getData().getRes() != null && baseModel.getData().getRes().size() > 0) {
                    try {
                        SharePrenceHelper.setInfo("dbhelp", JsonUtils.objectToJson(baseModel));
                    } catch (JsonUtils.JsonException e) {
                        // A serialization failure is only printed, and the cache keeps its
                        // previous value.
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    public void updataid(String key_id) {
        // The id is sent and both outcomes are ignored. There is no onStart override here.
        addSubscription(apiStores.updataid(key_id), new NOApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void onMember() {

        // Replaces the App user info only when the code is 200. Any other code or a failure keeps
        // the current user info.
        addSubscription(apiStores.onMember(), new ApiCallback<UserInfoModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UserInfoModel baseModel) {
                if (baseModel.getCode() == 200) {
                    App.app.setUserInfo(baseModel);
                }

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    @Override
    public void onUserSave(HashMap<String, String> map) {
        // The map is passed to the request as given. The reply updates App user info under the
        // same code-200 rule as onMember.
        addSubscription(apiStores.onUserSave(map), new ApiCallback<UserInfoModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UserInfoModel baseModel) {
                if (baseModel.getCode() == 200) {
                    App.app.setUserInfo(baseModel);
                }

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }
    /**
     * Not part of MainDate.Presenter, so a caller needs a MainPresenter reference. The three
     * arguments become the JSON fields inAppPurchaseData, orderId and is_cancel, serialized with
     * Gson into the request body.
     */
    public void onHuaweiVerificationOrder(String orderid, String inapp, String isCancel) {
        Gson gson = new Gson();
        HashMap map = new HashMap();
        map.put("inAppPurchaseData", inapp);
        map.put("orderId", orderid);
        map.put("is_cancel", isCancel);
        String json = gson.toJson(map);
        // Sent as a raw JSON body with the UTF-8 charset, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.onHuaweiVerificationOrder(body), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject baseModel) {
                try {
                    JSONObject jsonObject = new JSONObject(baseModel.toString());
                    // Both branches only log msg. The result is neither stored nor passed to the
                    // view, and a reply without code or msg ends in the catch below.
                    if (jsonObject.getInt("code") == 200) {
                        LogUtil.e(jsonObject.getString("msg"));
                    } else {
                        LogUtil.e(jsonObject.getString("msg"));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(String e) {
                // Failure is only logged.
                LogUtil.e(e);
            }
        });

    }
}
