/*
 * Pairs an image-upload presenter, which takes one multipart part, with a view told either the
 * result data or a failure message.
 */
package com.valderel.android.ui.scan

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.ScanPictureResultModel
import okhttp3.MultipartBody

interface ScanDate {
    interface View : IBaseView<Presenter?>{
        fun uploadSuccess(data:ScanPictureResultModel.Data)
        fun uploadFailed(msg:String)
    }

    interface Presenter{
        fun uploadImage(part:MultipartBody.Part)
    }
}
