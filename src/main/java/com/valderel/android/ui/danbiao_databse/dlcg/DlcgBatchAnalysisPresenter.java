/*
 * Runs the batch-analysis requests through apiStores and reports each outcome to the view. Every
 * method subscribes one request with addSubscription and a TipApiCallback. In all methods except
 * onStreamSelectionList, a success with code 200 and usable data goes to the matching View method,
 * and anything else goes to onShowNull. Failures in those methods are sorted in a fixed order: a
 * permission code calls noPression, code 11028 calls onShowNull, and any other code calls
 * onShowNetError when offline or onShowNull when online. The requests do not depend on one
 * another, so their callbacks can reach the view in any order.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.dlcg.DlcgAtcClassificationModel;
import com.valderel.android.modle.dlcg.DlcgBatchListModel;
import com.valderel.android.modle.dlcg.DlcgBatchTopModel;
import com.valderel.android.modle.dlcg.DlcgDosageFormDistributionModel;
import com.valderel.android.modle.dlcg.DlcgDrugDeclineRankingModel;
import com.valderel.android.modle.dlcg.DlcgEnterpriseSProvinceModel;
import com.valderel.android.modle.dlcg.DlcgHighestDropModel;
import com.valderel.android.modle.dlcg.DlcgLowestSelectedUnitPriceModel;
import com.valderel.android.modle.dlcg.DlcgNumberOfSelectedProductsInTheEnterpriseModel;
import com.valderel.android.modle.dlcg.DlcgStreamSelectionListModel;
import com.valderel.android.retrofit.TipApiCallback;
import com.valderel.android.util.NetWorkUtil;

public class DlcgBatchAnalysisPresenter extends BasePresenter implements DlcgBatchAnalysisDate.Presenter {

    /**
     * Assigned once in the constructor and never cleared here; every callback calls it directly.
     */
    private DlcgBatchAnalysisDate.View view;


    public DlcgBatchAnalysisPresenter(DlcgBatchAnalysisDate.View view) {
        this.view = view;
        super.attachView();
    }

    @Override
    public void onBatchAnalysisList() {
        addSubscription(apiStores.getBatchAnalysisList(), new TipApiCallback<DlcgBatchListModel>() {
            @Override
            public void onSuccess(DlcgBatchListModel models) {
                // The checks run left to right, so each getter is only reached when the part
                // before it is non-null. For example, code 200 with an empty res list still shows
                // the empty state.
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().getRes() != null && models.getData().getRes().size() != 0) {
                    view.onBatchAnalysisList(models);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                // The permission check comes first, so a permission code never falls through to
                // the empty or network states.
                if (isPerssion(model.getCode())) {
                    view.noPression(model);
                } else if (model.getCode() == 11028) {
                    view.onShowNull();
                } else {
                    // Connectivity is checked when the failure arrives. Offline shows the network
                    // error; online with an unknown code shows the empty state.
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }

            @Override
            protected void onStart() {
                // Adds nothing beyond the base start behaviour.
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only the batch-list request removes the pending runnable from handler when it
                // completes; the other requests do not touch it.
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void onTopBatchAnalysis(String batch_id) {
        addSubscription(apiStores.getTopBatchAnalysis(batch_id), new TipApiCallback<DlcgBatchTopModel>() {
            @Override
            public void onSuccess(DlcgBatchTopModel models) {
                // Checks only that data is non-null, with no size check, so an empty payload still
                // reaches onTopBatchAnalysis.
                if (models != null && models.getCode() == 200 && models.getData() != null) {
                    view.onTopBatchAnalysis(models);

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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });
    }

    @Override
    public void onLowestSelectedUnitPrice(String batch_id) {
        addSubscription(apiStores.getLowestSelectedUnitPrice(batch_id), new TipApiCallback<DlcgLowestSelectedUnitPriceModel>() {
            @Override
            public void onSuccess(DlcgLowestSelectedUnitPriceModel models) {
                // Here data must also be non-empty. A code-200 reply with zero entries shows the
                // empty state.
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onLowestSelectedUnitPrice(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });
    }

    @Override
    public void onDrugDeclineRanking(String batch_id) {
        // The batch id is passed to the API unchanged; none of the methods here validate or trim
        // it.
        addSubscription(apiStores.getDrugDeclineRanking(batch_id), new TipApiCallback<DlcgDrugDeclineRankingModel>() {
            @Override
            public void onSuccess(DlcgDrugDeclineRankingModel models) {
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onDrugDeclineRanking(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }

            }
        });
    }

    @Override
    public void onHighestDrop(String batch_id) {
        addSubscription(apiStores.getHighestDrop(batch_id), new TipApiCallback<DlcgHighestDropModel>() {
            @Override
            public void onSuccess(DlcgHighestDropModel models) {
                // Same rule as the other list charts: a null model, a code other than 200, null
                // data or size zero all lead to onShowNull.
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onHighestDrop(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });
    }

    @Override
    public void onNumberOfSelectedProductsInTheEnterprise(String batch_id) {
        // When several charts are requested for one batch, each reports on its own, so the view
        // may receive several onShowNull calls alongside successful results.
        addSubscription(apiStores.getNumberOfSelectedProductsInTheEnterprise(batch_id), new TipApiCallback<DlcgNumberOfSelectedProductsInTheEnterpriseModel>() {
            @Override
            public void onSuccess(DlcgNumberOfSelectedProductsInTheEnterpriseModel models) {
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onNumberOfSelectedProductsInTheEnterprise(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });
    }

    @Override
    public void onEnterpriseSProvince(String batch_id) {
        // The failure branch below handles the same code-sorting as the other requests.
        addSubscription(apiStores.getEnterpriseSProvince(batch_id), new TipApiCallback<DlcgEnterpriseSProvinceModel>() {
            @Override
            public void onSuccess(DlcgEnterpriseSProvinceModel models) {
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onEnterpriseSProvince(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });
    }

    @Override
    public void onDosageFormDistribution(String batch_id) {
        addSubscription(apiStores.getDosageFormDistribution(batch_id), new TipApiCallback<DlcgDosageFormDistributionModel>() {
            @Override
            public void onSuccess(DlcgDosageFormDistributionModel models) {
                // The non-empty rule applies, so a batch with no data shows the empty state for
                // this chart.
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onDosageFormDistribution(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });

    }

    @Override
    public void onAtcClassification(String batch_id) {
        // Shares the same success and failure handling as the other per-batch charts.
        addSubscription(apiStores.getAtcClassification(batch_id), new TipApiCallback<DlcgAtcClassificationModel>() {
            @Override
            public void onSuccess(DlcgAtcClassificationModel models) {
                if (models != null && models.getCode() == 200 && models.getData() != null && models.getData().size() != 0) {
                    view.onAtcClassification(models);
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
                } else {
                    if (!NetWorkUtil.isNetworkConnected(App.app))
                        view.onShowNetError();
                    else {
                        view.onShowNull();
                    }
                }
            }
        });

    }

    @Override
    public void onStreamSelectionList(String dosage_form_name_end) {
        addSubscription(apiStores.getStreamSelectionList(dosage_form_name_end), new TipApiCallback<DlcgStreamSelectionListModel>() {
            @Override
            public void onSuccess(DlcgStreamSelectionListModel models) {
                // No code or data check is made here, so the view receives the raw model, even a
                // non-200 one.
                view.onStreamSelectionList(models);
            }

            @Override
            public void onFailure(BaseModel model) {
                // Any failure passes null, with no separate handling for permission or network
                // cases, so onStreamSelectionList must accept null.
                view.onStreamSelectionList(null);
            }
        });

    }
}
