/*
 * Contract between the feedback screen and its presenter: the presenter loads a thread, sends text
 * and uploads images, and the View receives the thread, the text-send result or the image-upload
 * result.
 */
package com.valderel.android.ui.feedback;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;

import java.util.ArrayList;
import java.util.Map;

public interface FeedBackDate {
    interface View extends IBaseView<FeedBackDate.Presenter> {

        void onLoadData(FeedBackModel data);
        void onSendSuc(String data);
        void onSendPic(BaseModel baseModel);
    }

    interface Presenter {
        void OnFeedBack(Map<String, String> map);
        void OnSendFeedback(Map<String, String> map);
        void OnFeedbackImg(String fb_id, ArrayList<String> img_path);

    }
}
