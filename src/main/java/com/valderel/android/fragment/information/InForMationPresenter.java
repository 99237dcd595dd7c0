/*
 * Loads the category list and forwards it to InforMationDate.View. A model with data goes to
 * onCategoryList, a null data field goes to onShowNull, and any failure goes to onShowNetError
 * with its message ignored.
 */
package com.valderel.android.fragment.information;

import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.CateGoryModel;
import com.valderel.android.retrofit.ApiCallback;

public class InForMationPresenter extends BasePresenter<CateGoryModel> implements InforMationDate.Presenter {

    private InforMationDate.View view;

    /**
     * Package-private, so only code in this package, such as InformationFragment, can build it;
     * attachView is called once, at construction.
     */
    InForMationPresenter(InforMationDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onCategoryList() {
        addSubscription(apiStores.loadCategoryList(), new ApiCallback<CateGoryModel>() {
            @Override
            public void onSuccess(CateGoryModel model) {
                if (model.getData() != null) {
                    view.onCategoryList(model);
                } else {
                    view.onShowNull();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                view.onShowNetError();
            }
        });
    }

}
