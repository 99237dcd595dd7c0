/*
 * Loads paged point data for an IntegralListDate.View: getScoreList fetches score lists and
 * getPointsForList fetches the score change log, each with a page number and access token. Both
 * register through the base presenter's addSubscription and follow the same path. On the first
 * request only, onStart schedules the base runnable after 50 ms, and any success or failure
 * cancels it. A success code passes the model to onLoadData; otherwise the empty state appears
 * only for page 1.
 */
package com.valderel.android.fragment.intergral;

import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ScoreChangeLog;
import com.valderel.android.retrofit.NOApiCallback;

public class IntegralListPresenter extends BasePresenter<IntegralListModel> implements IntegralListDate.Presenter {
    private IntegralListDate.View view;


    public IntegralListPresenter(IntegralListDate.View view) {
        this.attachView();
        this.view = view;
    }

    @Override
    public void getScoreList(int p, String token) {
        addSubscription(apiStores.getScoreList(p, token), new NOApiCallback<IntegralListModel>() {
            @Override
            public void onSuccess(IntegralListModel internalModel) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);

                // A rejected response with items, or one for a later page, only gets the loading
                // hidden that already happened above; e.g. page 2 with an empty list shows nothing
                // new.
                if (resultCodeStatus(internalModel.getCode())) {
                    view.onLoadData(internalModel);
                } else {
                    if (internalModel.getData() == null || internalModel.getData().getList() == null || internalModel.getData().getList().size() == 0) {
                        if (p == 1) {
                            view.onShowNull();
                        }
                    }

                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // is_into is base-class state, so once any request from this presenter has
                // started, later ones never schedule the runnable.
                if (is_into) {
                    handler.postDelayed(runnable, 50);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // Page 1 failure shows the empty view without hiding loading first; later pages
                // only hide loading.
                if (p == 1) {
                    view.onShowNull();
                } else {
                    view.onHideLoading();
                }
            }
        });
    }

    @Override
    public void getPointsForList(int p, String token) {
        addSubscription(apiStores.getScoreChangeLog(p, token), new NOApiCallback<ScoreChangeLog>() {
            @Override
            public void onSuccess(ScoreChangeLog logsModel) {
                // Same flow as getScoreList but checks getLogList, and here the runnable is
                // cancelled before loading is hidden.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                if (resultCodeStatus(logsModel.getCode())) {
                    view.onLoadData(logsModel);
                } else {
                    if (logsModel.getData() == null || logsModel.getData().getLogList() == null || logsModel.getData().getLogList().size() == 0) {
                        if (p == 1) {
                            view.onShowNull();
                        }
                    }
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                if (is_into) {
                    handler.postDelayed(runnable, 50);
                }

                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                if (p == 1) {
                    view.onShowNull();
                } else {
                    view.onHideLoading();
                }
            }
        });
    }
}
