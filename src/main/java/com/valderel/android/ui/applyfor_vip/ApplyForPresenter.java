/*
 * Sends the application form through apiStores.save and hands a successful result to the view. A
 * loading dialog is scheduled on the shared handler when the request starts, and whichever of the
 * success or failure callbacks runs tears it down.
 */
package com.valderel.android.ui.applyfor_vip;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.util.HashMap;

public class ApplyForPresenter  extends BasePresenter<BaseModel> implements ApplyForDate.Presenter {
;
        ApplyForDate.View  view;
    private Activity activity;
    /**
     * Created anew in each onStart; the callbacks remove this instance so that a pending delay
     * cannot show the dialog after the reply.
     */
    private Runnable runnable2;
    private TipLoadDialog tipLoadDialog;

    public ApplyForPresenter(ApplyForDate.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
        tipLoadDialog=new TipLoadDialog(activity);
        attachView();
    }


    @Override
    public void Onapplyfor(HashMap<String, String> stringStringHashMap) {
        addSubscription(apiStores.save(stringStringHashMap),new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtils.showShort(activity,model.getMsg());
                // If the reply arrives within the 300 ms delay, this removal means the dialog
                // never shows; dismiss then covers the case where it already did.
                handler.removeCallbacks(runnable2);

                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                // The message is toasted for every code, but only code 200 reaches the view.
                if (model.getCode()==200) {
                    view.getdata(model);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        //弹出提示
                        tipLoadDialog.setMsgAndType("正在申请中", 5).show();

                    }
                };
                handler.postDelayed(runnable2, 300);

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong (App.app,msg);

                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }

            }
        });

    }
}
