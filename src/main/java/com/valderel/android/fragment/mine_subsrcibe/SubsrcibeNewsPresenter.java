/*
 * Loads the user's subscribed news a page at a time and cancels a single subscription, passing
 * each result to the view given at construction. Requests go through the inherited
 * addSubscription. The inherited handler delays any loading indicator by 500 ms, so a fast
 * response shows none.
 */
package com.valderel.android.fragment.mine_subsrcibe;

import android.app.Activity;

import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.wight.load.TipLoadDialog;

public class SubsrcibeNewsPresenter extends BasePresenter<SubscribeNewModel> implements SubsrcibeNewDate.Presenter {
    private SubsrcibeNewDate.View view;
    private TipLoadDialog tipLoadDialog;

    SubsrcibeNewsPresenter(SubsrcibeInfomationFragment view, Activity activity) {
        this.view = view;
        this.tipLoadDialog = new TipLoadDialog(activity);
        attachView();
    }


    @Override
    public void onFavoritenew(String type, final String page, String keyword) {
        addSubscription(apiStores.onFavoritenew(page, keyword), new ApiCallback<SubscribeNewModel>() {
            @Override
            public void onSuccess(SubscribeNewModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // An empty first page shows the empty state, but null data on page 2 or later
                // still goes to view.onFavoritenew. page must be numeric text such as "1", or
                // parseInt throws.
                if (model.getData() == null && Integer.parseInt(page) == 1) {
                    view.onShowNull();
                } else {
                    view.onFavoritenew(model);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // is_into is cleared after the first start, so only the first request schedules
                // the delayed runnable and later pages show no indicator.
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                // A failure on page 1 shows nothing here; only later pages report a network error.
                if (Integer.parseInt(page) != 1) {
                    view.onShowNetError();
                }
            }
        });
    }

    @Override
    public void OnCancelFavnews(String type, String id, final int pos) {
        addSubscription(apiStores.OnCancelFavnews(id), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                handler.removeCallbacks(runnable2);
                view.onShowMessage(model.getMsg());
                // The message is shown whatever the code is; the row at pos is removed only when
                // resultCodeStatus accepts the code.
                if (resultCodeStatus(model.getCode())) {
                    view.onCancelNews(pos);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.removeCallbacks(runnable2);
                // Each request gets a fresh runnable, and the earlier one was removed just above,
                // so only one delayed dialog is ever pending. If onSuccess or onFailure arrives
                // within 500 ms, the dialog never appears.
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中", 1).show();
                    }
                };
                handler.postDelayed(runnable2, 500);
            }

            @Override
            public void onFailure(String msg) {
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                handler.removeCallbacks(runnable2);
            }
        });
    }

    /**
     * Holds the pending dialog-show task of the latest cancel request, so that its callbacks can
     * remove it.
     */
    private Runnable runnable2;
}
