/*
 * Sends the two requests from the subscription screen through apiStores and addSubscription and
 * passes each result back to the view. A submit shows a loading dialog only if no response has
 * arrived within 200 ms. Suggestion lookups show nothing while they run and ignore failures.
 */
package com.valderel.android.ui.subscribeconfirmation;

import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationModel;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.HashMap;

public class SubscribeConfirmationPresenter extends BasePresenter<SubscribeConfirmationModel> implements SubscribeConfirmationDate.Presenter {
    private SubscribeConfirmationDate.View view;
    private Runnable runnable2;

    private TipLoadDialog tipLoadDialog;


    /**
     * The view is stored before attachView is called, and the dialog is built from the activity so
     * it can be shown over that screen.
     */
    SubscribeConfirmationPresenter(SubscribeConfirmationDate.View view, Activity activity) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);
    }

    @Override
    public void addwhere(final HashMap<String, String> map) {
        addSubscription(apiStores.addwhere(map),
                new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        view.onHideLoading();
                        if (tipLoadDialog != null) {
                            tipLoadDialog.dismiss();
                        }
                        // Removing the pending runnable stops the dialog from appearing later when
                        // the response arrives within 200 ms; dismissing alone would not.
                        handler.removeCallbacks(runnable2);
                        view.onLoadData(model);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // A new runnable replaces the field on each submit, so only the latest
                        // pending show can be cancelled.
                        runnable2 = new Runnable() {
                            @Override
                            public void run() {
                                tipLoadDialog.setMsgAndType("正在添加", 5).show();
                            }
                        };
                        handler.postDelayed(runnable2,200);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the message is shown as a toast, the dialog is cancelled and
                        // dismissed, and the screen stays open so the user can submit again.
                        ToastUtils.showLong(App.app, msg);
                        if (tipLoadDialog != null) {
                            tipLoadDialog.dismiss();
                        }
                        handler.removeCallbacks(runnable2);
                        if (tipLoadDialog != null) {
                            tipLoadDialog.dismiss();
                        }
                        view.onHideLoading();
                    }
                });

    }

    @Override
    public void OnZhuCeInput(HashMap<String, String> map) {
        // Failures are dropped, so the suggestion list keeps whatever it last showed.
        addSubscription(apiStores.OnZhuCeInput(map), new NOApiCallback<SubscribeConfirmationModel>() {
            @Override
            public void onSuccess(SubscribeConfirmationModel model) {
                view.onLoadData(model);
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
