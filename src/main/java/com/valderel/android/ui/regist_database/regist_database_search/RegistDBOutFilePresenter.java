/*
 * Presenter for the export screen that fetches the account email and submits export requests
 * through addSubscription. Each call posts showLoadingRunnable 300 ms after it starts, so the
 * TipLoadDialog only appears for slow requests. Success and failure both remove that runnable,
 * dismiss the dialog and call onHideLoading, then either pass the reply on or show the error
 * toast.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import android.content.Context;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.EmailModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.HashMap;

public class RegistDBOutFilePresenter extends BasePresenter implements RegistDBOutFileDate.Presenter {


    private RegistDBOutFileDate.View view;
    /**
     * Built from the context given to the constructor; showLoadingRunnable shows it, and every
     * outcome dismisses it.
     */
    private final TipLoadDialog tipLoadDialog;

    public RegistDBOutFilePresenter(RegistDBOutFileDate.View view, Context context) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(context);
        // Assigned here, before any request can start, because the field is declared without a
        // value at the bottom of the class.
        showLoadingRunnable = (new Runnable() {
            public void run() {
                tipLoadDialog.setMsgAndType("玩命加载中", 5).show();
            }
        });
    }

    @Override
    public void onEmail(String token) {
        addSubscription(apiStores.OnEmail(token), new ApiCallback<EmailModel>() {
            @Override
            public void onSuccess(EmailModel beans) {


                handler.removeCallbacks(showLoadingRunnable);
                tipLoadDialog.dismiss();
                view.onHideLoading();
                // The view decides how to handle the reply, including a non-200 code or a missing
                // email.
                view.onLoadData(beans);

            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(showLoadingRunnable, 300);
            }

            @Override
            public void onFailure(String msg) {


                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(showLoadingRunnable);
                tipLoadDialog.dismiss();
                view.onHideLoading();
            }
        });
    }

    @Override
    public void onDownLimits(String url,HashMap<String, String> hMap) {
        addSubscription(apiStores.onport(url,hMap), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel beans) {

                // The server message is toasted for every successful reply, whatever its code; the
                // view then checks the code itself.
                ToastUtils.showLong(App.app, beans.getMsg());
                handler.removeCallbacks(showLoadingRunnable);
                tipLoadDialog.dismiss();
                view.onHideLoading();
                 view.onloadxprot(beans);
            }
            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(showLoadingRunnable, 300);
            }

            @Override
            public void onFailure(String msg) {


                ToastUtils.showLong(App.app, msg);
                view.onHideLoading();
                handler.removeCallbacks(showLoadingRunnable);
                tipLoadDialog.dismiss();
            }
        });
    }



    private Runnable showLoadingRunnable;
}
