/*
 * Sends the upload screen's network calls and routes each reply to the view. Uploads are split by
 * the type string into image or file results. Detail loading drives the loading, empty and
 * network-error states, and adding and editing share one success callback and one failure
 * callback. Every reply, whether non-200 or failed, ends in a view callback, except a 200 upload
 * reply whose type is neither "1" nor "2".
 */
package com.valderel.android.ui.collect_instruction;

import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.InstructionDetailModel;
import com.valderel.android.modle.UploadInstructionFileModle;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.NetWorkUtil;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadInstructionPresenter extends BasePresenter<BaseModel> implements UploadInstructionDate.Presenter {
    UploadInstructionDate.View view;
    public UploadInstructionPresenter(UploadInstructionDate.View view) {
        this.view = view;
        attachView();
    }

    @Override
    public void onUpload(List<MultipartBody.Part> list, String type) {
        addSubscription(apiStores.uploadFiles(type, list), new ApiCallback<UploadInstructionFileModle>() {
            @Override
            public void onSuccess(UploadInstructionFileModle model) {
                if (model.getCode() == 200) {
                    // type must be non-null, since equals is called on it. "1" routes to the image
                    // result and "2" to the file result; with any other type a 200 reply reaches
                    // no view method.
                    if (type.equals("1")) {
                        view.onUploadImagesResult(model);
                    }
                    if (type.equals("2")) {
                        view.onUploadFilesResult(model);
                    }
                } else {
                    // The server message of a non-200 reply goes through the same onUploadField as
                    // a transport failure.
                    view.onUploadField(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onUploadField(msg);
            }
        });
    }

    @Override
    public void onInstructionDetail(int id) {
        addSubscription(apiStores.getInstructionDetail(id), new ApiCallback<InstructionDetailModel>() {
            @Override
            public void onSuccess(InstructionDetailModel model) {
                // Loading is hidden only on the response path, not in onFailure.
                view.onHideLoading();
                if (model.getCode() == 200) {
                    view.onInstructionDetailSuccess(model);
                } else {
                    // A non-200 reply first shows the empty state and then reports the server
                    // message.
                    view.onShowNull();
                    view.onInstructionDetailFailed(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure is reported first, then the state is chosen: no connection shows the
                // network error, otherwise the empty state.
                view.onInstructionDetailFailed(msg);
                if (!NetWorkUtil.isNetworkConnected(App.app)) {
                    view.onShowNetError();
                } else {
                    view.onShowNull();
                }
            }
        });
    }

    @Override
    public void addInstruction(String product_name, String common_name,
                               String company_name, String Approval_num, String Approval_date, String modifiedDate, String images, String files) {
        addSubscription(apiStores.addInstruction(product_name, common_name,
                company_name, Approval_num, Approval_date, modifiedDate, images, files), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model) {
                    if (model.getCode() == 200) {
                        // Add and edit both end in onAddInstructionSuccess, so the view cannot
                        // tell from the callback which one succeeded.
                        view.onAddInstructionSuccess(model.getMsg());
                    } else {
                        view.onUploadField(model.getMsg());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.onUploadField(msg);
                }
            });
    }

    @Override
    public void editInstruction(int id, String product_name, String common_name,
                                String company_name, String Approval_num, String Approval_date, String modifiedDate, String images, String files) {
        // Same request as addInstruction with the instruction id first; replies are handled the
        // same way.
        addSubscription(apiStores.editInstruction(id, product_name, common_name,
                company_name, Approval_num, Approval_date, modifiedDate, images, files), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 200) {
                    view.onAddInstructionSuccess(model.getMsg());
                } else {
                    view.onUploadField(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onUploadField(msg);
            }
        });
    }

}
