/*
 * Sends the conditions list and delete requests through addSubscription and reports each outcome
 * to the view. A load posts the base class's runnable 50 ms after it starts and removes it on any
 * result, so a reply within 50 ms never runs it. A delete shows a cancelling dialog after 200 ms,
 * hides it on any result, reloads the list after success, and toasts either the server's message
 * or the failure text. A keyword search shows its results like a load, without any delayed
 * runnable.
 */
package com.valderel.android.ui.subscribe_condition;

import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionModel;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.modle.SubscribeStatusModel;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class SubscribeConditionPresenter extends BasePresenter<SubscribeStatusModel> implements SubscribeConditionDate.Presenter
{
    private SubscribeConditionDate.View view;
    private  TipLoadDialog tipLoadDialog;
    /**
     * Created anew in every delete's onStart, so each removeCallbacks targets the latest delete's
     * runnable.
     */
    private Runnable runnable2;
    SubscribeConditionPresenter(SubscribeConditionDate.View view, Activity activity)
    {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);
    }

    @Override
    public void onLoadWhere() {
        addSubscription(apiStores.onLoadWhere(), new ApiCallback<SubscribeConditionModel>()
        {
            @Override
            public void onSuccess(SubscribeConditionModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // resultCodeStatus from the base class decides; a rejected code shows the empty
                // page, as does a failure below.
                if (resultCodeStatus(model.getCode()))
                {
                    view.onLoadData(model);
                } else
                {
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
                view.onShowNull();
            }
        });

    }

    /** The subscriptions whose words hold the keywords (the search screen), shown like onLoadWhere. */
    public void onloadwRssWhere(String keywords) {
        addSubscription(apiStores.onLoadRssWhere(null, keywords), new ApiCallback<SubscribeConditionModel>() {
            @Override
            public void onSuccess(SubscribeConditionModel model) {
                view.onHideLoading();
                if (resultCodeStatus(model.getCode())) {
                    view.onLoadData(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onShowNull();
            }
        });
    }

    @Override
    public void onLoadDelRssWhere(String id) {
        addSubscription(apiStores.onLoadDelRssWhere(id), new ApiCallback<BaseModel>()
        {
            @Override
            public void onSuccess(BaseModel model) {
                if (null != tipLoadDialog) {
                    tipLoadDialog.dismiss();
                }
                handler.removeCallbacks(runnable2);
                view.onHideLoading();
                // Reloads the list so the removed condition disappears; that load drives the page
                // state through its own callbacks.
                onLoadWhere();
                ToastUtils.showLong(App.app, model.getMsg());
            }

            @Override
            protected void onStart() {
                super.onStart();
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在取消", 5).show();
                        }
                };
                // For example, a reply at 150 ms removes runnable2 before it runs, so the dialog
                // never appears; a reply at 300 ms shows the dialog and then dismisses it.
                handler.postDelayed(runnable2, 200);

            }

            @Override
            public void onFailure(String msg) {
                if (null != tipLoadDialog) {
                    tipLoadDialog.dismiss();
                }
                // On failure the list is not reloaded; the message from the callback is toasted
                // instead.
                handler.removeCallbacks(runnable2);
                view.onHideLoading();
                ToastUtils.showLong(App.app, msg);
            }
        });

    }

}
