/*
 * Presenter for the message list that sends three network requests (load a page of messages, mark
 * as read, delete) through the inherited addSubscription and hands each result to the view. Each
 * callback's onStart schedules a loading indicator on the inherited handler, and success or
 * failure cancels it, so the indicator appears only when a request outlasts the delay. The field
 * runnable2 is shared by msgread and messageDelete, so a newer call replaces the pending runnable
 * of an older one.
 */
package com.valderel.android.fragment.mine_newsmsg;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InformationModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class InformationMessagPresenter extends BasePresenter<InformationModel>  implements InformationMessagDate.Presenter{
    private InformationMessagDate.View view;
    private TipLoadDialog tipLoadDialog = null;
    private Runnable runnable2;
    /**
     * The activity is needed only to build the dialog, which exists before attachView runs.
     */
    InformationMessagPresenter(InformationMessagFragment view, Activity activity){
        this.view=view;
        tipLoadDialog=new TipLoadDialog(activity);
        attachView();
    }
    @Override
    public void onInformation(String page, String type) {
        addSubscription(apiStores.onInformation(page, type), new NOApiCallback<InformationModel>() {

            @Override
            public void onSuccess(InformationModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // Page "1" with null data shows the empty state, while page "2" with null data
                // still passes the model on; a non-numeric page makes parseInt throw
                // NumberFormatException.
                if (model.getData()==null&&Integer.parseInt(page)==1){
                    view.onShowNull();
                }else{
                    view.onInformation(model);
                }

            }
            @Override
            protected void onStart() {
                super.onStart();

                // The flag is cleared after each onStart, so the delayed runnable is posted only
                // while is_into is true, not on every request.
                if (is_into) {
                    handler.postDelayed(runnable, 50);

                }
                is_into=false;
            }

            @Override
            public void onFailure(String msg) {
                // Failure shows the empty state whatever the page was.
                view.onShowNull();
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    public void msgread(String messageId) {
        addSubscription(apiStores.OnNewsRead(), new ApiCallback<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                tipLoadDialog.dismiss();
                handler.removeCallbacks(runnable2);
                // Only code 200 shows the success prompt, but the view receives the model for any
                // code.
                if (model.getCode() == 200) {
                    tipLoadDialog.setMsgAndType("标记成功",2).show();
                }
                view.onShowMessage(model);
            }
            @Override
            protected void onStart() {
                super.onStart();
                // If the reply arrives within 300 ms, removeCallbacks drops this runnable and the
                // dialog never appears.
                runnable2 = new Runnable() {
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在标记中",5).show();
                    }
                };
                handler.postDelayed(runnable2, 300);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void messageDelete(String messageId) {
        addSubscription(apiStores.newsDelete(messageId), new ApiCallback<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                handler.removeCallbacks(runnable2);
                // The check is needed because the delayed runnable may not have shown the dialog
                // yet.
                if (tipLoadDialog.isShowing()){
                    tipLoadDialog.dismiss();
                }
                view.onMessageDeleteStatus(model);
            }
            @Override
            protected void onStart() {
                super.onStart();
                runnable2 = new Runnable() {
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中",5).show();
                    }
                };
                handler.postDelayed(runnable2, 500);
            }
            @Override
            public void onFailure(String msg) {
                // The failure text is shown through the application context rather than the
                // activity.
                ToastUtils.showLong(App.app,msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }
}
