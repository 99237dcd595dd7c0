/*
 * Sends each typed search term to one of six suggestion endpoints and hands the resulting strings
 * to the search screen's view. Every public method follows the same path. addSubscription pairs an
 * apiStores request with an ApiCallback. That callback's onStart posts the base class runnable on
 * its handler after 50 ms, and its onSuccess or onFailure removes that runnable again before
 * updating the view. The handler, runnable, apiStores and addSubscription come from BasePresenter
 * and are shared by all six calls. Results reach the view only through onLoadDatatishi,
 * onShowNull, onShowNetError and onHideLoading.
 */
package com.valderel.android.ui.intelligent_analysis_db;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.HotSearchTishiComModel;
import com.valderel.android.modle.HotSearchTishiZHongComModel;
import com.valderel.android.modle.HotSearchTishiZHongModel;
import com.valderel.android.modle.HotSearchTishigModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalySisDbAnalyzePresenter extends BasePresenter implements AnalySisDbSearchDate.Presenter {
    /**
     * The screen that receives results; it is set once in the constructor and used from every
     * callback.
     */
    private AnalySisDbSearchDate.View view;

    public AnalySisDbAnalyzePresenter(AnalySisDbSearchDate.View view) {
        this.view = view;
        // attachView from the base presenter runs only after the view field is stored, so the view
        // is already set when it runs.
        attachView();
    }

    @Override
    public void onAppInput(String name) {
        // Suggestions for the drug_pfd search type. A response with code 200 and a non-empty data
        // list is shown; anything else, including code 200 with an empty list, goes to onShowNull.
        addSubscription(apiStores.onAppAnalylyInputCenter(name), new ApiCallback<HotSearchTishigModel>() {
            @Override
            public void onSuccess(HotSearchTishigModel res) {
                // Cancelled before any view update so the delayed runnable cannot fire after the
                // result is shown.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (res.getCode() == 200 && res.getData() != null && res.getData().size() != 0) {
                    view.onLoadDatatishi(res.getData());
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Delays the base runnable by 50 ms. Both completion paths call removeCallbacks
                // first, so a reply that arrives within 50 ms keeps the runnable from running at
                // all.
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // A failure is reported as a network error only when the device has no connection;
                // with a connection it is treated like an empty result. onHideLoading is not
                // called on this path.
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void onAppInputCom(String name) {
        // Same flow as onAppInput against a different endpoint and model; the activity uses it for
        // any search type it does not list explicitly.
        addSubscription(apiStores.onAppAnalyInputRight(name), new ApiCallback<HotSearchTishiComModel>() {
            @Override
            public void onSuccess(HotSearchTishiComModel res) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (res.getCode() == 200 && res.getData() != null && res.getData().size() != 0) {
                    view.onLoadDatatishi(res.getData());
                } else {
                    view.onShowNull();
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
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }


    @Override
    public void onAppInput1(String search) {
        // Pulls the key of each entry in data.res.name. Each level is null-checked, so a missing
        // level yields an empty list rather than a call to onShowNull.
        addSubscription(apiStores.onAppInput(search), new ApiCallback<HotSearchTishiZHongModel>() {
            @Override
            public void onSuccess(HotSearchTishiZHongModel res) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                List<String> value = new ArrayList<>();
                if (res.getCode() == 200 && res.getData() != null) {
                    if (res.getData().getRes() != null) {
                        if (res.getData().getRes().getName() != null) {
                            for (HotSearchTishiZHongModel.DataBean.ResBean.NameBean select : res.getData().getRes().getName()) {
                                value.add(select.getKey());
                            }
                        }
                    }

                }
                // Called even with an empty list, for example on code 500 or a null name list, and
                // the activity then shows its empty state. Keys "a" and "b" under code 200 produce
                // the list ["a", "b"].
                view.onLoadDatatishi(value);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }


    @Override
    public void onAppInputCom1(String search) {
        // Same as onAppInput1 but collects keys from data.res.qiye.
        addSubscription(apiStores.onAppInputCom(search), new ApiCallback<HotSearchTishiZHongComModel>() {
            @Override
            public void onSuccess(HotSearchTishiZHongComModel res) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                List<String> value = new ArrayList<>();
                if (res.getCode() == 200 && res.getData() != null) {
                    if (res.getData().getRes() != null) {
                        if (res.getData().getRes().getQiye() != null) {
                            for (HotSearchTishiZHongComModel.DataBean.ResBean.QiyeBean select : res.getData().getRes().getQiye()) {
                                value.add(select.getKey());
                            }
                        }
                    }

                }
                view.onLoadDatatishi(value);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void onInputAnaly(String search) {
        // Copies the plain string list from data. Code 200 with an empty or null list, or any
        // other code, leaves value empty.
        addSubscription(apiStores.getInputAnaly(search), new ApiCallback<DlcgInputAnalyModel>() {
            @Override
            public void onSuccess(DlcgInputAnalyModel res) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                List<String> value = new ArrayList<>();
                if (res.getCode() == 200 && res.getData() != null && res.getData().size() > 0) {

                    for (String select : res.getData()) {
                        value.add(select);
                    }

                }
                view.onLoadDatatishi(value);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }


    @Override
    public void onQyInputAnaly(String search) {
        // Same as onInputAnaly with the getqyInputAnaly endpoint; the activity uses it for the
        // qy_dlcg type.
        addSubscription(apiStores.getqyInputAnaly(search), new ApiCallback<DlcgInputAnalyModel>() {
            @Override
            public void onSuccess(DlcgInputAnalyModel res) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                List<String> value = new ArrayList<>();
                if (res.getCode() == 200 && res.getData() != null && res.getData().size() > 0) {

                    for (String select : res.getData()) {
                        value.add(select);
                    }

                }
                view.onLoadDatatishi(value);
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }
}
