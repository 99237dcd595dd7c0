/*
 * Sends a request to a caller-given url and reports the result through a toast and the view. The
 * progress dialog appears only if the request is still running 300 ms after it starts: onStart
 * posts runnable2 with that delay, and both success and failure remove it from the inherited
 * handler before dismissing the dialog.
 */
package com.valderel.android.ui.db_export;

import android.content.Context;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.HashMap;

public class RegistDBOutFilePresenter extends BasePresenter implements RegistDBOutFileDate.Presenter {

    private RegistDBOutFileDate.View view;
    /**
     * Built from the context passed in and reused for every request of this presenter.
     */
    private final TipLoadDialog tipLoadDialog;
    public  RegistDBOutFilePresenter(RegistDBOutFileDate.View view,Context context){
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(context);
        // Assigned here although the field is declared below; posting and removing this same
        // instance is what lets removeCallbacks cancel it.
        runnable2 = new Runnable() {
            @Override
            public void run() {
                tipLoadDialog.setMsgAndType("导出中..",5).show();
            }
        };
    }

    private Runnable runnable2;

    @Override
    public void onDownLimits(String url, HashMap<String, String> parms) {

        addSubscription(apiStores.onport(url, parms), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // No code check is made, so any parsed reply is toasted and passed to the view.
                ToastUtils.showLong(App.app,model.getMsg());
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                view.onHideLoading();
                view.onloadxprot(model);
            }

            //重写onStart()方法 显示progress对话框
            @Override
            protected void onStart() {
                super.onStart();
                // A reply in under 300 ms removes this before it runs, so fast requests never show
                // the dialog.
                handler.postDelayed(runnable2, 300);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app,msg);
                view.onHideLoading();
                // The pending show is cancelled here. In this class the dialog is dismissed
                // on both success and failure.
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });



    }








}
