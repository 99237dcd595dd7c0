/*
 * Fetches one page of instructions by status and passes the result to the view. On a response,
 * loading is hidden; a 200 code delivers the list, any other code shows the empty state, and
 * onCheckLimit is called in both cases. A failed request shows the network-error state when there
 * is no connection, and the empty state otherwise.
 */
package com.valderel.android.ui.collect_instruction;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InstructionListModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.NetWorkUtil;

public class InstructionListPresenter extends BasePresenter<BaseModel> implements InstructionListDate.Presenter {
    InstructionListDate.View view;

    public InstructionListPresenter(InstructionListDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onInstructionList(String status, int pageIndex, int pageSize) {
        addSubscription(apiStores.getInstructionList(status, pageIndex, pageSize),
                new ApiCallback<InstructionListModel>() {
                    @Override
                    public void onSuccess(InstructionListModel model) {
                        view.onHideLoading();
                        if (model.getCode() == 200) {
                            view.onSuccessWithListData(model);
                        } else {
                            view.onShowNull();
                        }
                        // This runs after either branch, so the view gets the model even when the
                        // code is not 200.
                        view.onCheckLimit(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!NetWorkUtil.isNetworkConnected(App.app)) {
                            view.onShowNetError();
                        } else {
                            view.onShowNull();
                        }
                    }
                });
    }
}
