/*
 * Uploads a drug photo as one multipart part and reports the outcome to the view passed to the
 * constructor. A response with code 200 hands its data to uploadSuccess.
 */
package com.valderel.android.ui.scan;

import com.orhanobut.logger.Logger;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.ScanPictureResultModel;
import com.valderel.android.retrofit.ApiCallback;

import okhttp3.MultipartBody;

public class ScanPresenter extends BasePresenter<BaseModel> implements ScanDate.Presenter {

    ScanDate.View view;

    public ScanPresenter(ScanDate.View v) {
        this.view = v;
        this.attachView();
    }

    @Override
    public void uploadImage(MultipartBody.Part part) {
        addSubscription(apiStores.upDrugPicture(part), new ApiCallback<ScanPictureResultModel>() {
            @Override
            public void onSuccess(ScanPictureResultModel model) {

                Logger.d(model);
                // Any other code sends the server message to uploadFailed, and so does a transport
                // failure.
                if (model.getCode() == 200) {
                    view.uploadSuccess(model.getData());
                } else {
                    view.uploadFailed(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.uploadFailed(msg);
            }
        });
    }
}
