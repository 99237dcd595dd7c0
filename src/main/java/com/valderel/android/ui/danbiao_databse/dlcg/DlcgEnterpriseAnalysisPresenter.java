/*
 * Fetches the enterprise-analysis data for one screen. Each Presenter method starts a single
 * apiStores request through addSubscription and passes a TipApiCallback that routes the reply to
 * the matching view callback. A reply counts as success only when the model is non-null, its code
 * is 200 and its data is non-null. Six of the seven methods share one ordered failure chain: a
 * permission check, then code 11028, then a connectivity test, with onShowNull as the fallback.
 * The view given to the constructor is the only target of every callback.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisQiyeModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesModel;
import com.valderel.android.modle.dlcg.DlcgNameZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhexianModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhuzhuangModel;
import com.valderel.android.retrofit.TipApiCallback;
import com.valderel.android.util.NetWorkUtil;

public class DlcgEnterpriseAnalysisPresenter extends BasePresenter implements DlcgEnterpriseAnalysisDate.Presenter {

    /**
     * Set once in the constructor and used by every callback without a null check, so the
     * constructor must receive a non-null view.
     */
    private DlcgEnterpriseAnalysisDate.View view;

    public DlcgEnterpriseAnalysisPresenter(DlcgEnterpriseAnalysisDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onMostEnterprises() {
        // This callback is the only one that clears the inherited handler's runnable on
        // completion. The other requests leave it in place.
        addSubscription(apiStores.getMostEnterprises(), new TipApiCallback<DlcgMostEnterprisesModel>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(DlcgMostEnterprisesModel model) {
                // A reply with code 200 but null data still goes to onShowNull, the same as a
                // non-200 code.
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onMostEnterprises(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                // Order matters here. A reply with code 11028 while the device is offline reaches
                // onShowNull, not onShowNetError, because the code check runs before the
                // connectivity check.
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
            public void onComplete() {
                super.onComplete();
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void onQyInputAnaly(String inputName) {
        addSubscription(apiStores.getqyInputAnaly(inputName), new TipApiCallback<DlcgInputAnalyModel>() {
            @Override
            public void onSuccess(DlcgInputAnalyModel model) {
                // A non-200 or empty reply is dropped here, so the view keeps whatever it last
                // showed.
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onQyInputAnaly(model);
                }
            }

            // Failures of this request never reach the view.
            @Override
            public void onFailure(BaseModel model) {

            }
        });
    }

    @Override
    public void onBatchAnalysisQiye(String bid) {
        addSubscription(apiStores.getBatchAnalysisQiye(bid), new TipApiCallback<DlcgBatchAnalysisQiyeModel>() {
            @Override
            public void onSuccess(DlcgBatchAnalysisQiyeModel model) {
                // As in onQyInputAnaly, an unusable reply produces no view call. Only onFailure
                // reports problems.
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onBatchAnalysisQiye(model);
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
    public void onNameZhongxuanJiage(String tname) {
        // tname is passed to the request unchanged. No blank or null check happens here.
        addSubscription(apiStores.getNameZhongxuanJiage(tname), new TipApiCallback<DlcgNameZhongxuanJiageModel>() {
            @Override
            public void onSuccess(DlcgNameZhongxuanJiageModel model) {
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onNameZhongxuanJiage(model);
                } else {
                    view.onShowNull();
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
    public void onQyFirstPiciSelect(String tname) {
        addSubscription(apiStores.getqyFirstPiciSelect(tname), new TipApiCallback<DlcgFirstPiciSelectModel>() {
            @Override
            public void onSuccess(DlcgFirstPiciSelectModel model) {
                // An unusable success reply is ignored here, unlike the onShowNull fallback in
                // onNameZhongxuanJiage.
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onQyFirstPiciSelect(model);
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
    public void onShounianXiaoshoueZhexian(String companyname) {
        addSubscription(apiStores.getShounianXiaoshoueZhexian(companyname), new TipApiCallback<DlcgShounianXiaoshoueZhexianModel>() {
            @Override
            public void onSuccess(DlcgShounianXiaoshoueZhexianModel model) {
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onShounianXiaoshoueZhexian(model);
                } else {
                    view.onShowNull();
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
    public void onShounianXiaoshoueZhuzhuang(String companyid, String dt) {
        // The arguments go to the API in the same order, companyid then dt. Both are Strings, so
        // swapping them still compiles.
        addSubscription(apiStores.getShounianXiaoshoueZhuzhuang(companyid, dt), new TipApiCallback<DlcgShounianXiaoshoueZhuzhuangModel>() {
            @Override
            public void onSuccess(DlcgShounianXiaoshoueZhuzhuangModel model) {
                if (model != null && model.getCode() == 200 && model.getData() != null) {
                    view.onShounianXiaoshoueZhuzhuang(model);
                } else {
                    view.onShowNull();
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
}
