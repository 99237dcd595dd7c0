/*
 * Runs the comprehensive search screen's API requests through the inherited apiStores and
 * addSubscription and passes the outcomes to the view. Most requests share the inherited handler
 * and runnable: the runnable is posted 50 ms after the request starts and removed when a result
 * arrives, so it only runs for slower requests. The combined search zips two requests and inserts
 * the terminal result into a section of the comprehensive result. The VIP refresh writes into the
 * app-wide user info instead of calling the view.
 */
package com.valderel.android.ui.comprehensive_search_result;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.modle.HostryModel;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.modle.TerminalSearchModel;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.JsonUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComprehensiveSearchReultPresenter extends BasePresenter<String> implements ComprehensiveSearchReultDate.Presenter {
    private ComprehensiveSearchReultDate.View view;

    public ComprehensiveSearchReultPresenter(ComprehensiveSearchReultDate.View view) {
        this.view = view;
        // attachView is called after the view field is set.
        attachView();
    }

    @Override
    public void onSearchComprehensiveWords(String words, String type, String vip) {
        // The zip function returns the pair in a fixed order, comprehensive then terminal, only
        // when both responses have the expected types. Any other pair gives an empty list, which
        // onNext treats as a failure.
        addZipSubscription(apiStores.onSearchComprehensiveWords(words, type, vip), apiStores.onTerminalSearch(words, type, vip), new BiFunction<Object, Object, List>() {
            @Override
            public List apply(Object s, Object s2) {
                List list = new ArrayList();
                if (s instanceof ComperhensiveModel && s2 instanceof TerminalSearchModel) {
                    list.add(s);
                    list.add(s2);
                    return list;
                }


                return Collections.emptyList();
            }
        }, new DisposableObserver<List<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // If either request is still pending 50 ms after start, the handler fires the
                // runnable; onNext and onError remove it.
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onNext(List<Object> objects) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (objects.isEmpty()) {
                    //请求失败
                    ComperhensiveModel model = new ComperhensiveModel();
                    // On a type mismatch the view still gets a comprehensive model, built here
                    // with code 201 to signal the failure.
                    model.setCode(201);
                    view.onLoadData(model);
                    return;
                }

                // These casts are safe because a non-empty list always holds exactly these two
                // types at indexes 0 and 1.
                ComperhensiveModel comperhensiveModel = (ComperhensiveModel) objects.get(0);
                TerminalSearchModel terminalSearchModel = (TerminalSearchModel) objects.get(1);

                // The terminal data is merged only when both codes are 200, both data objects are
                // present and the section list is non-empty; in every other case the comprehensive
                // model is passed on unchanged.
                if (terminalSearchModel.getCode() == 200 && terminalSearchModel.getData() != null) {
                    if (comperhensiveModel.getCode() == 200 && comperhensiveModel.getData() != null) {
                        if (comperhensiveModel.getData().getDbs() != null && comperhensiveModel.getData().getDbs().size() > 0) {
                            ComperhensiveModel.DataBean.DbsBean dbsBeanResult = null;
                            // Takes the first section whose title equals the fixed title literal;
                            // later matches are ignored.
                            for (ComperhensiveModel.DataBean.DbsBean dbsBean : comperhensiveModel.getData().getDbs()) {
                                if (dbsBean.getTitle().equals("市场信息")) {
                                    dbsBeanResult = dbsBean;
                                    break;
                                }
                            }
                            if (dbsBeanResult != null) {
                                if (dbsBeanResult.get_child() != null) {
                                    // The terminal result becomes an extra child of the matching
                                    // section, either added to its list or placed in a new
                                    // one-element list.
                                    dbsBeanResult.get_child().add(terminalSearchModel.getData());
                                } else {
                                    List<ComperhensiveModel.DataBean.DbsBean.ChildBean> childBeanList = new ArrayList<>();
                                    childBeanList.add(terminalSearchModel.getData());
                                    dbsBeanResult.set_child(childBeanList);
                                }

                            } else {
                                // If no section matches, a new section with only a child list is
                                // added at the end.
                                dbsBeanResult = new ComperhensiveModel.DataBean.DbsBean();
                                List<ComperhensiveModel.DataBean.DbsBean.ChildBean> childBeanList = new ArrayList<>();
                                childBeanList.add(terminalSearchModel.getData());
                                dbsBeanResult.set_child(childBeanList);
                                comperhensiveModel.getData().getDbs().add(dbsBeanResult);
                            }

                        }

                    }

                    view.onLoadData(comperhensiveModel);

                } else {
                    view.onLoadData(comperhensiveModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                handler.removeCallbacks(runnable);
                // A network or parsing error shows the empty state rather than an error view.
                view.onShowNull();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void hotsearchtishi(String words, String vip) {
        // Hint requests do not post the shared runnable; both outcomes hide the loading view
        // first.
        addSubscription(apiStores.hotsearchtishi(words, vip), new NOApiCallback<HotSearchTishiModel>() {
            @Override
            public void onSuccess(HotSearchTishiModel hotSearchTishiModel) {
                view.onHideLoading();
                view.onLoadDatatishi(hotSearchTishiModel);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                view.onHideLoading();
                view.onLoadDatatishiFialed(msg);
            }
        });
    }


    @Override
    public void onSearch(String words) {
        addSubscription(apiStores.hotsearch(words), new NOApiCallback<ZhongHeSearchModel>() {
            @Override
            public void onSuccess(ZhongHeSearchModel zhongHeSearchModel) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // A response with null data hides loading but sends nothing to the view.
                if (zhongHeSearchModel.getData() != null) {
                    view.onLoadData(zhongHeSearchModel);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                view.onHotSearchFialed();
                handler.removeCallbacks(runnable);
            }
        });
    }
    @Override
    public void ongetvip() {
        addSubscription(apiStores.ongetvip(), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                try {
                    // Converts the Gson object to org.json to read typed fields. getInt and
                    // getJSONObject throw JSONException when a key is missing, and the catch below
                    // only prints it.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    if(jsonObject1.getInt("code")==200){
                        UserInfoModel model1 = new UserInfoModel();
                        UserInfoModel.DataBean bean = new UserInfoModel.DataBean();
                        // The current user info is changed in place; only is_vip and vip_grade are
                        // updated before it is wrapped in a new model and stored back. A failed
                        // request changes nothing.
                        UserInfoModel.DataBean.UserinfoBean userInfo = App.app.getUserInfo();
                        model1.setData(bean);
                        userInfo.setIs_vip(jsonObject1.getJSONObject("data").getInt("is_vip"));
                        userInfo.setVip_grade(jsonObject1.getJSONObject("data").getInt("vip_grade"));
                        bean.setUserinfo(userInfo);
                        model1.setData(bean);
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

            }
        });
    }

    @Override
    public void onhistroy(String uid) {
        addSubscription(apiStores.histroydata(uid), new NOApiCallback<HostryModel>() {
            @Override
            public void onSuccess(HostryModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // A response with null data hides loading but does not tell the view; only
                // onFailure reports an empty history.
                if (model.getData() != null) {
                    view.onhistroydata(model);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                view.onhistroynull();
                handler.removeCallbacks(runnable);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void delteonhistryo(String id) {
        addSubscription(apiStores.deltehistroy(id), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(final JsonObject jsonObject) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                try {
                    // The raw response is parsed into BaseModel just to check its code. The view
                    // gets the original JSON only when resultCodeStatus accepts that code, and a
                    // parse failure is printed and dropped.
                    BaseModel baseModel = JsonUtils.jsonToObject(jsonObject.toString(), BaseModel.class);
                    if (resultCodeStatus(baseModel.getCode())) {
                        view.deltedate(jsonObject);
                    }
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
            }
        });
    }
}
