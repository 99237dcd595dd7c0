/*
 * Sends the system-message requests through addSubscription and turns each response into calls on
 * the SystemInfomationDate.View held in view. Each callback with an onStart posts a delayed
 * runnable on the inherited handler, and its onSuccess or onFailure removes that runnable before
 * acting, so an indicator appears only when the response is slower than the delay. msgread and
 * messageDelete share runnable2 and the TipLoadDialog built in the constructor, while onPublicMsg
 * uses the base class's runnable and is_into flag.
 */
package com.valderel.android.fragment.mine_sysmsg;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InformationModel;
import com.valderel.android.modle.MessageDetailModel;
import com.valderel.android.modle.SystemMessageModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class SystemInfomationPresenter extends BasePresenter<InformationModel> implements SystemInfomationDate.Presenter {
    private SystemInfomationDate.View view;
    private Runnable runnable2;
    public TipLoadDialog tipLoadDialog;
    /**
     * The view and dialog set here are used by every callback, so the presenter needs a live
     * activity before any request is made.
     */
    SystemInfomationPresenter(SystemInfomationFragment view, Activity activity){
        this.view=view;
        attachView();
        tipLoadDialog=new TipLoadDialog(activity);
    }

    @Override
    public void onPublicMsg(String kind,String page,String pagesize) {
        this.addSubscription(apiStores.onPublicMsg(page, pagesize), new NOApiCallback<SystemMessageModel>() {
            @Override
            public void onSuccess(SystemMessageModel model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // page arrives as a string and is parsed with Integer.valueOf, so a non-numeric
                // value throws; null data shows the empty state only on page 1, and on page 2 or
                // later the model still goes to onPublicMsg.
                if(model.getData()==null&&Integer.valueOf(page)==1){
                    view.onShowNull();
                }else{
                    view.onPublicMsg(model);
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                // The base runnable is posted 50 ms out only while is_into is true, and the flag
                // is then cleared, so only the first call after it is set schedules it.
                if (is_into){
                    handler.postDelayed(runnable,50);
                }
                is_into =false;
            }

            @Override
            public void onFailure(String  msg) {
                handler.removeCallbacks(runnable);
                // A failed first page shows the empty state; a failed later page only hides
                // loading so rows already shown stay.
                if(Integer.valueOf(page)==1){
                    view.onShowNull();
                }else{
                    view.onHideLoading();
                }

            }
        });
    }

    @Override
    public void getMessageDetail(String message_id) {
        this.addSubscription(apiStores.getMessageDetail(message_id), new ApiCallback<MessageDetailModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(MessageDetailModel model) {
            }
        });
    }

    @Override
    public void msgread(String message_id) {
        this.addSubscription(apiStores.OnMsgRead(), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // Removing runnable2 first keeps a not-yet-fired submitting tip from appearing
                // after the result; the type-2 tip shows only for code 200, but the view gets the
                // model whatever its code.
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                if (model.getCode()==200) {
                    tipLoadDialog.setMsgAndType("标记成功", 2).show();
                }
                view.onShowMessage(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // A fresh runnable is stored in runnable2 on each start so the result callbacks
                // can cancel it; with the 500 ms delay a faster response never shows the dialog.
                runnable2=new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                    }
                };
                handler.postDelayed(runnable2,500);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }


    @Override
    public void messageDelete(String message_id) {
        this.addSubscription(apiStores.messageDelete(message_id), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                handler.removeCallbacks(runnable2);
                if(tipLoadDialog.isShowing())
                tipLoadDialog.dismiss();
                view.onMessageDeleteStatus(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
                runnable2=new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                    }
                };
                handler.postDelayed(runnable2,500);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }
}
