/*
 * Sends the favorites requests through addSubscription and passes results to the view. A page load
 * may post the shared runnable after 50 ms, only while the is_into flag is set, and clears the
 * flag so later loads skip it. A cancel schedules a submitting dialog 200 ms after start; success
 * or failure removes that callback and dismisses the dialog, so fast answers never show it. A
 * cancel reported as successful by resultCodeStatus calls onCancelNews with the caller's key.
 */
package com.valderel.android.ui.collection;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class CollectionPresenter extends BasePresenter<SubscribeNewModel> implements CollectionDate.Presenter{
    private CollectionDate.View view;
    private TipLoadDialog tipLoadDialog;

    /**
     * The activity is used to build the loading dialog; attachView is called once the view is
     * stored.
     */
    CollectionPresenter(CollectionAct  view, Activity activity){
        this.view=view;
        tipLoadDialog=new TipLoadDialog(activity);
        attachView();
    }
    @Override
    public void onFavoritenew(String access_token, final String page, String pageSize) {
        addSubscription(apiStores.onFavoritenew(page,pageSize),new ApiCallback<SubscribeNewModel>() {
            @Override
            public void onSuccess(SubscribeNewModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // Page 1 is always forwarded, even when empty, so the activity ends its refresh;
                // an empty later page shows the empty state instead.
                if ((model.getData()!=null&&model.getData().getNewsLists()!=null&&model.getData().getNewsLists().size()!=0)||Integer.parseInt(page)==1){
                    view.onFavoritenew(model);
                }else {
                    view.onShowNull();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                if (is_into){
                    handler.postDelayed(runnable,50);
                }
                is_into=false;
            }

            @Override
            public void onFailure(String msg) {
                // A failed load shows the message, cancels the delayed runnable and switches to
                // the empty state.
                ToastUtils.showLong(App.app,msg);
                handler.removeCallbacks(runnable);
                view.onShowNull();
            }
        });
    }

    @Override
    public void OnCancelFavnews(String accessToken, String favId, final int pos) {
        addSubscription(apiStores.OnCancelFavnews(favId),new ApiCallback<BaseModel>() {
            // Each cancel request keeps its own runnable, so removeCallbacks stops only this
            // request's dialog.
            private Runnable pending;
            @Override
            public void onSuccess(BaseModel model) {
                if (tipLoadDialog!=null) {
                    tipLoadDialog.dismiss();
                }
                handler.removeCallbacks(pending);
                view.onShowMessage(model.getMsg());
                    if (resultCodeStatus(model.getCode())) {
                        // pos is passed through unchanged; it is the key handed out in the
                        // activity's onDel.
                        view.onCancelNews(pos);
                    }
            }
            @Override
            protected void onStart() {
                super.onStart();
                pending = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中", 5).show();
                    }
                };
                // An answer within 200 ms removes this runnable before it runs, so the dialog
                // never appears.
                handler.postDelayed(pending, 200);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(pending);
                if (tipLoadDialog!=null) {
                    tipLoadDialog.dismiss();
                }
                // A failed cancel switches the screen to the empty state and shows the message.
                view.onShowNull();
                ToastUtils.showLong(App.app,msg);
            }
        });
    }
}
