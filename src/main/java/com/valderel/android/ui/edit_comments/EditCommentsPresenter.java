/*
 * Sends a comment through the inherited apiStores and addSubscription, and shows a loading dialog
 * around the request. The dialog is shown by a task posted 50 ms after the request starts. Success
 * and failure both cancel that task and dismiss the dialog, so a reply within 50 ms never shows
 * it. On success the JSON is parsed into CommentSuFaBean and passed to the view's onShowMessage;
 * on failure the view's onShowNetError is called.
 */
package com.valderel.android.ui.edit_comments;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class EditCommentsPresenter extends BasePresenter<BaseModel> implements EditCommentsDate.Presenter {

    private EditCommentsDate.View view;
    private TipLoadDialog tipLoadDialog;
    /**
     * Holds the most recently posted show-dialog task, so the success and failure callbacks can
     * cancel it. Each onStart replaces it.
     */
    private Runnable runnable2;

    EditCommentsPresenter(EditCommentsDate.View view,TipLoadDialog tipLoadDialog){
        this.view = view;
        attachView();
        this.tipLoadDialog = tipLoadDialog;
    }


    @Override
    public void onCommentArticle(String aid,String token, String content) {
        addSubscription(apiStores.onCommentArticle(aid,content), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    view.onShowMessage(JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在提交中",5).show();
                    }
                };
                // The 50 ms delay is what keeps fast replies from flashing the dialog on screen.
                handler.postDelayed(runnable2,50);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                view.onShowNetError();
            }
        });
    }
}
