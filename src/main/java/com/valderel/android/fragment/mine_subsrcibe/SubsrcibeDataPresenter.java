/*
 * Runs the two network calls behind the data-subscription list, loading one page of subscribed
 * items and cancelling one subscription, and forwards each outcome to the view. Each call goes
 * through addSubscription with an ApiCallback whose onStart posts a runnable 100 ms ahead, and
 * whose success handler removes that runnable again. The page arrives as a string and is parsed
 * back to decide whether empty or failed results should replace the whole screen.
 */
package com.valderel.android.fragment.mine_subsrcibe;

import android.app.Activity;

import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.modle.SubscribeModel;
import com.valderel.android.wight.load.TipLoadDialog;

public class SubsrcibeDataPresenter extends BasePresenter<SubscribeModel> implements SubsrcibeDataDate.Presenter {

    private SubsrcibeDataDate.View view;

    private TipLoadDialog tipLoadDialog;
    /**
     * Delayed action that shows the submit dialog during a cancel; each cancel's onStart replaces
     * it, so only the newest one can be removed.
     */
    private Runnable runnable2;

    SubsrcibeDataPresenter(SubsrcibeDataFragment view, Activity activity) {
        this.view = view;
        this.tipLoadDialog = new TipLoadDialog(activity);
        attachView();
    }

    @Override
    public void onFavoritedb(String accesstoken, String page, String pageSize) {
        addSubscription(apiStores.onFavoritedb(page, pageSize), new ApiCallback<SubscribeModel>() {
            @Override
            public void onSuccess(SubscribeModel subscribeModel) {
                // Removes the runnable posted in onStart, so a reply within 100 ms keeps it from
                // running.
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Missing data on page 1 shows the empty page; every other reply goes to the view.
                if (subscribeModel.getData() == null && Integer.valueOf(page) == 1) {
                    view.onShowNull();
                } else {
                    view.onFavoritedb(subscribeModel);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();

                handler.postDelayed(runnable, 100);
            }

            @Override
            public void onFailure(String msg) {

                // Only a failed page 1 shows the error page; a failed later page leaves the list
                // unchanged.
                if (Integer.valueOf(page)==1){
                    view.onShowNetError();
                }

            }
        });

    }


    @Override
    public void OnCancelFavdb(String accesstoken, final String favid, final int position) {
        addSubscription(apiStores.OnCancelFavdb(favid), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                handler.removeCallbacks(runnable2);
                view.onShowMessage(baseModel.getMsg());
                // The message is shown whatever the code is, but the row is removed only when
                // resultCodeStatus accepts the code.
                if (resultCodeStatus(baseModel.getCode())) {
                    view.onCancelDb(position);
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                // Removes a still-pending runnable from an earlier cancel before the field is
                // overwritten.
                handler.removeCallbacks(runnable2);
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中", 1).show();
                    }
                };
                // The dialog appears only if the request is still running after 100 ms.
                handler.postDelayed(runnable2, 100);

            }

            @Override
            public void onFailure(String msg) {
                // On failure the pending dialog is cancelled and closed if already shown; no
                // message reaches the view.
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
            }
        });
    }
}
