/*
 * Contract for the upload screen. The presenter uploads multipart parts, loads one instruction by
 * id, and adds or edits an instruction from its text fields plus image and file strings. The view
 * gets separate image and file upload results and detail success or failure. It also gets one
 * success message shared by add and edit, and onUploadField for failures.
 */
package com.valderel.android.ui.collect_instruction;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.InstructionDetailModel;
import com.valderel.android.modle.UploadInstructionFileModle;

import java.util.List;

import okhttp3.MultipartBody;

public interface UploadInstructionDate {
    interface Presenter {
        void onUpload(List<MultipartBody.Part> list, String type);
        void onInstructionDetail(int id);
        void addInstruction(String product_name, String common_name,
                            String company_name, String Approval_num, String Approval_date, String modified_date, String images, String files);
        void editInstruction(int id, String product_name, String common_name,
                           String company_name, String Approval_num, String Approval_date, String modified_date, String images, String files);
    }

    interface View extends IBaseView<Presenter> {
        void onUploadFilesResult(UploadInstructionFileModle uploadInstructionFileModle);
        void onUploadImagesResult(UploadInstructionFileModle uploadInstructionFileModle);
        void onUploadField(String msg);
        void onInstructionDetailSuccess(InstructionDetailModel instructionDetailModel);
        void onInstructionDetailFailed(String msg);
        void onAddInstructionSuccess(String msg);
    }
}
