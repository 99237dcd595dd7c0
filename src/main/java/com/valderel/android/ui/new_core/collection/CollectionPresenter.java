/*
 * Runs the favourites list and cancel-favourite requests for CollectionAct and routes results to
 * its View callbacks. Progress is shown through delayed runnables on the inherited handler. The
 * list fetch posts the inherited runnable only while is_into is still true. The cancel posts
 * runnable2 after 200 ms to show a "submitting" dialog. Every success or failure removes the
 * pending runnable, so a reply that arrives before the delay shows nothing.
 */
package com.valderel.android.ui.new_core.collection;

import android.app.Activity;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class CollectionPresenter extends BasePresenter<SubscribeNewModel> implements CollectionDate.Presenter {

    private CollectionDate.View view;
    private TipLoadDialog tipLoadDialog;

    CollectionPresenter(CollectionAct collectionAct, Activity activity) {
        this.view = collectionAct;
        tipLoadDialog = new TipLoadDialog(activity);
        // runnable2 must be set here, before any cancel request, because that request's onStart
        // posts it.
        runnable2 = new Runnable() {
            public void run() {
                tipLoadDialog.setMsgAndType("正在提交中", 5).show();
            }
        };
        attachView();
    }

    @Override
    public void onFavoritenew(String accesstoken, String page,String size) {
        // The accesstoken argument is not sent; the request carries only page and size.
        addSubscription(apiStores.onFavoritenew(page,size), new ApiCallback<SubscribeNewModel>() {
            @Override
            protected void onStart() {
                super.onStart();
                // is_into is cleared after the first request starts, so later pages and refreshes
                // post no loading runnable.
                if (is_into) {
                    handler.postDelayed(runnable, 50);
                }
                is_into = false;
            }

            @Override
            public void onSuccess(SubscribeNewModel subscribeNewModel)  {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                // Since && binds tighter than ||, the view gets the reply whenever the list is
                // non-empty or the page is "1", whatever its data. For example, an empty page "1"
                // goes to the view, whose else branch stops paging, while an empty page "3" goes
                // to onShowNull.
                if (subscribeNewModel.getData() != null && subscribeNewModel.getData().getNewsLists() != null && subscribeNewModel.getData().getNewsLists().size() != 0 || Integer.parseInt(page) == 1) {
                    view.onFavoritenew(subscribeNewModel);
                } else {
                    view.onShowNull();
                }


            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);

                handler.removeCallbacks(runnable);
                // Any failure switches the view to its empty state, whichever page was requested.
                view.onShowNull();
            }


        });

    }

    @Override
    public void OnCancelFavnews(String accesstoken, String favid, int pos) {
        addSubscription(apiStores.OnCancelFavnews(favid), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                handler.removeCallbacks(runnable2);
                // The dialog is open only if the reply came after the 200 ms delay, so it is
                // dismissed only in that case. The server message is shown before the code check,
                // and the row is removed only when resultCodeStatus accepts the code.
                if (tipLoadDialog.isShowing()) {
                    tipLoadDialog.dismiss();
                }
                view.onShowMessage(model.getMsg());
                if (resultCodeStatus(model.getCode())) {
                    view.onCancelNews(pos);


                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.postDelayed(runnable2, 200);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                view.onShowNull();
                ToastUtils.showLong(App.app, msg);
            }

        });
    }

    /**
     * Assigned once in the constructor and used by the cancel request's onStart and its callbacks.
     */
    private Runnable runnable2;

}
