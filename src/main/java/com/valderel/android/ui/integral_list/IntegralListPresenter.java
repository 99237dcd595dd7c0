/*
 * Fetches one page of score entries by page number and size, and routes the reply to the view. The
 * first request schedules the shared runnable 500 ms ahead through is_into, and every reply
 * removes it. onLoadData is called only when resultCodeStatus accepts the reply's code. The empty
 * page is chosen separately from the null-list check below.
 */
package com.valderel.android.ui.integral_list;

import com.valderel.android.fragment.intergral.IntegralListModel;

import com.valderel.android.base.BasePresenter;
import com.valderel.android.retrofit.ApiCallback;

public class IntegralListPresenter extends BasePresenter<IntegralListModel> implements IntegralListDate.Presenter {

    private IntegralListDate.View view;

    IntegralListPresenter(IntegralListDate.View view) {
        this.view = view;
        attachView();
    }


    @Override
    public void getScoreList(String access_token, final int page, String pagesize) {
        addSubscription(apiStores.getScoreList(page, pagesize), new ApiCallback<IntegralListModel>() {
            @Override
            public void onSuccess(IntegralListModel model) {
                view.onHideLoading();
                handler.removeCallbacks(runnable);
                if (resultCodeStatus(model.getCode())) {
                    view.onLoadData(model);
                }
                // This check runs whether or not the code was accepted. A null list shows the
                // empty page only on page 1. A null data part counts as a null list.
                if ((model.getData() == null || model.getData().getList() == null) && page == 1) {
                    view.onShowNull();
                }
            }
            @Override
            protected void onStart() {
                super.onStart();
                // Only the first request started after is_into was set schedules the runnable.
                // Clearing the flag keeps later pages from scheduling it again.
                if (is_into) {
                    handler.postDelayed(runnable, 500);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                // A failed first page shows the network error page. A failed later page only hides
                // loading, and the page field in the activity keeps its raised value.
                if (page == 1) {
                    view.onShowNetError();

                } else {
                    view.onHideLoading();

                }
            }

        });

    }

}
