/*
 * Loads the data for a variety analysis screen from apiStores and hands each result to the view.
 * Each request method follows one pattern: it registers the call through addSubscription with a
 * TipApiCallback, forwards the reply to the matching view method only when the reply is non-null,
 * has code 200 and carries data, and otherwise calls onShowNull. Most failures go through the same
 * ladder of a permission check, code 11028, a network check and a fallback. onZipTest instead
 * pairs two requests and passes their combined result to an observer supplied by the caller.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisNameModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgFirstQiyeSelectModel;
import com.valderel.android.modle.dlcg.DlcgGuigeSelectModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesNameModel;
import com.valderel.android.modle.dlcg.DlcgQiyeZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianCaigouliangModel;
import com.valderel.android.retrofit.TipApiCallback;
import com.valderel.android.util.NetWorkUtil;

import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DlcgVarietyAnalysisPresenter extends BasePresenter implements DlcgVarietyAnalysisDate.Presenter {

    /**
     * The view that every callback below reports to; it is assigned only in the constructor.
     */
    private DlcgVarietyAnalysisDate.View view;

    public DlcgVarietyAnalysisPresenter(DlcgVarietyAnalysisDate.View view) {
        // The view is stored before attachView runs, so it is already set when that call happens.
        this.view = view;
        this.attachView();
    }

    @Override
    public void onMostEnterprisesName() {
        // Takes no parameters; the reply reaches onMostEnterprisesName only after the check below.
        addSubscription(apiStores.getMostEnterprisesName(), new TipApiCallback<DlcgMostEnterprisesNameModel>() {
            @Override
            public void onSuccess(DlcgMostEnterprisesNameModel model) {
                // A reply counts as usable only if it exists, carries code 200 and has data; any
                // other reply shows the empty state rather than partial content.
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onMostEnterprisesName(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                // Branch order sets precedence: a permission code wins first, then code 11028, and
                // only then is connectivity checked. For example, a failure with code 11028 while
                // offline shows the empty state, not the network error, and any other code with
                // the network up also falls back to the empty state.
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Removes any pending post of runnable from handler once the request completes, so
                // it does not run after the data has arrived.
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void onInputAnaly(String pinzhong) {
        addSubscription(apiStores.getInputAnaly(pinzhong), new TipApiCallback<DlcgInputAnalyModel>() {
            @Override
            public void onSuccess(DlcgInputAnalyModel model) {
                // Unlike the other requests, an unusable reply here leaves the view untouched; the
                // view is called only for a 200 reply with data.
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onInputAnaly(model);
                }

            }

            @Override
            public void onFailure(BaseModel model) {


            }

        });
    }

    @Override
    public void onBatchAnalysisName(String pinzhong) {
        // Uses the same validation and failure ladder as onMostEnterprisesName, with pinzhong sent
        // as the only argument.
        addSubscription(apiStores.getBatchAnalysisName(pinzhong), new TipApiCallback<DlcgBatchAnalysisNameModel>() {
            @Override
            public void onSuccess(DlcgBatchAnalysisNameModel model) {
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onBatchAnalysisName(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }


        });
    }

    @Override
    public void onGuigeSelect(String guige) {
        // Only guige is sent; a usable reply goes to onGuigeSelect.
        addSubscription(apiStores.getGuigeSelect(guige), new TipApiCallback<DlcgGuigeSelectModel>() {
            @Override
            public void onSuccess(DlcgGuigeSelectModel model) {
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onGuigeSelect(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }


        });
    }

    @Override
    public void onQiyeZhongxuanJiage(String pinzhong, String guige) {
        // pinzhong precedes guige, matching the argument order of getQiyeZhongxuanJiage.
        addSubscription(apiStores.getQiyeZhongxuanJiage(pinzhong, guige), new TipApiCallback<DlcgQiyeZhongxuanJiageModel>() {
            @Override
            public void onSuccess(DlcgQiyeZhongxuanJiageModel model) {
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onQiyeZhongxuanJiage(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }


        });
    }

    @Override
    public void onFirstPiciSelect(String pinzhong, String guige) {
        // This request and onFirstQiyeSelect are the same pair that onZipTest combines; here each
        // result is delivered separately through the view.
        addSubscription(apiStores.getFirstPiciSelect(pinzhong, guige), new TipApiCallback<DlcgFirstPiciSelectModel>() {
            @Override
            public void onSuccess(DlcgFirstPiciSelectModel model) {
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onFirstPiciSelect(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }


        });
    }

    @Override
    public void onFirstQiyeSelect(String pinzhong, String guige) {
        addSubscription(apiStores.getFirstQiyeSelect(pinzhong, guige), new TipApiCallback<DlcgFirstQiyeSelectModel>() {
            @Override
            public void onSuccess(DlcgFirstQiyeSelectModel model) {
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onFirstQiyeSelect(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }


        });
    }

    @Override
    public void onShounianCaigouliang(String pinzhong, String guige, String stratTime, String endTime) {
        // The four strings go to the api unchanged, in the order pinzhong, guige, stratTime,
        // endTime; no check is made here that the start comes before the end.
        addSubscription(apiStores.getShounianCaigouliang(pinzhong, guige, stratTime, endTime), new TipApiCallback<DlcgShounianCaigouliangModel>() {
            @Override
            public void onSuccess(DlcgShounianCaigouliangModel model) {
                if (model == null || model.getCode() != 200 || model.getData() == null) {
                    view.onShowNull();
                } else {
                    view.onShounianCaigouliang(model);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }


        });
    }

    /**
     * Runs getFirstPiciSelect and getFirstQiyeSelect together through addZipSubscription. The
     * observer receives one List whose index 0 is the pici result and index 1 the qiye result, so
     * callers must read them by position. Results go to the caller's observer rather than to view,
     * so none of the view callbacks above are triggered.
     */
    public void onZipTest(String pinzhong, String guige, DisposableObserver observer) {
        addZipSubscription(apiStores.getFirstPiciSelect(pinzhong, guige), apiStores.getFirstQiyeSelect(pinzhong, guige), new BiFunction<Object, Object, List>() {
            @Override
            public List apply(Object o, Object o2) throws Exception {
                // Pairing example: replies P and Q give the list [P, Q]. If either reply is null,
                // the zipper returns null instead of a list.
                if (o != null && o2 != null) {
                    List list = new ArrayList<>();
                    list.add(o);
                    list.add(o2);
                    return list;
                } else {
                    return null;
                }


            }
        }, observer);


    }
}
