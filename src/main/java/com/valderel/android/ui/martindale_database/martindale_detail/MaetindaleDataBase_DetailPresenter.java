/*
 * Loads Martindale detail data for the view through two requests that differ only in their API
 * endpoint. Both use identical callbacks: on success the view hides its loading state, any pending
 * handler runnable is cancelled, and the model goes to the view. On failure the message is
 * toasted, the runnable is cancelled and the view shows its error page. Which request runs depends
 * on the view's type extra.
 */
package com.valderel.android.ui.martindale_database.martindale_detail;

import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel;
import com.valderel.android.util.ToastUtils;

public class MaetindaleDataBase_DetailPresenter extends BasePresenter<DrugDataBase_DetailModel> implements MaetindaleDataBase_DetailDate.Presenter {
    /**
     * Both callbacks report to this view.
     */
    private MaetindaleDataBase_DetailDate.View view;

    public MaetindaleDataBase_DetailPresenter(MaetindaleDataBase_DetailDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onDetailDB(String id) {
        // Requests apiStores.onMartindaleDetailDB, which the activity uses when type is 1.
        addSubscription(apiStores.onMartindaleDetailDB(id),
                new ApiCallback<DrugDataBase_DetailModel>() {
                    @Override
                    public void onSuccess(DrugDataBase_DetailModel model) {
                        // Switches the page to content before handing over the data, so the list
                        // is visible once it fills.
                        view.onHideLoading();
                        // Cancels the pending runnable on both success and failure, so it can't
                        // act after the request has finished.
                        handler.removeCallbacks(runnable);
                        view.onLoadData(model);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Uses the application context, so the toast doesn't depend on the
                        // activity still being alive.
                        ToastUtils.showLong(App.AppContext, msg);
                        handler.removeCallbacks(runnable);
                        view.onShowNetError();
                    }
                });
    }

    @Override
    public void onMartindaleZJDetailDB(String id) {
        // Requests the ZJ detail endpoint, which the activity uses for any type other than 1; the
        // callback matches onDetailDB's.
        addSubscription(apiStores.onMartindaleZJDetailDB(id),
                new ApiCallback<DrugDataBase_DetailModel>() {
                    @Override
                    public void onSuccess(DrugDataBase_DetailModel model) {
                        view.onHideLoading();
                        handler.removeCallbacks(runnable);
                        view.onLoadData(model);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(App.AppContext, msg);
                        handler.removeCallbacks(runnable);
                        view.onShowNetError();
                    }
                });
    }
}
