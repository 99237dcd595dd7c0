/*
 * Sends the detail screen's three network requests and passes parsed results back to the view.
 * Loading a page calls onHideLoading, then onComment, but only when the result code passes and a
 * reply list is present. Posting and liking share one delayed-dialog runnable and both report
 * through onShowMessage. If the JSON cannot be parsed, the error is printed and the view is not
 * called.
 */
package com.valderel.android.ui.comment_detial;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class CommentsDetailPresenter extends BasePresenter<CommentDatailBean> implements CommentsDetailDate.Presenter {
    private CommentsDetailDate.View view;
    private Runnable runnable2;
    private TipLoadDialog tipLoadDialog;

    /**
     * The view is stored before attachView runs. The dialog is built from the activity passed in.
     */
    CommentsDetailPresenter(CommentsDetailDate.View view, Activity activity) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);
    }

    @Override
    public void onCommentDetail(String pid, String comment_pid, final boolean is_showload, final String pagesize, final int page) {
        addSubscription(apiStores.getCommentDetail(pid, comment_pid, pagesize, page), new ApiCallback<CommentDatailBean>() {
            @Override
            public void onSuccess(CommentDatailBean model) {
                view.onHideLoading();
                if (is_showload) {
                    // Cancels the inherited runnable posted in onStart, so a reply within 50 ms
                    // prevents it from running.
                    handler.removeCallbacks(runnable);
                }
                // If the code fails the check, or the reply list is null, only onHideLoading
                // reaches the view.
                if (resultCodeStatus(model.getCode())) {
                    if (model.getData().getCommentList() != null) {
                        view.onComment(model.getData());
                    }
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                if (is_showload) {
                    // Posted only for requests that asked for loading. Success or failure removes
                    // it.
                    handler.postDelayed(runnable, 50);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A request without loading does nothing on failure, so the view keeps its current
                // state.
                if (is_showload) {
                    view.onHideLoading();
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }

    @Override
    public void onCommentArticle(String aid, String comment_pid, String access_token, String content) {
        addSubscription(apiStores.onCommentuser(aid, comment_pid, content), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Removing the pending runnable before dismissing keeps a late "requesting" dialog
                // from appearing over the result.
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                try {
                    view.onShowMessage(JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Each request removes and replaces runnable2. The 300 ms delay means requests
                // answered sooner never show the dialog.
                handler.removeCallbacks(runnable2);
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在请求中", 5).show();
                    }
                };
                handler.postDelayed(runnable2, 300);
            }

            @Override
            public void onFailure(String msg) {
                // Failure cancels the pending dialog and dismisses it, and the view is not notified.
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void onPraiseComment(String access_token, String comment_id) {
        // Likes reuse the runnable2 field, so starting a like cancels any dialog still pending
        // from a reply request, and the other way round.
        addSubscription(apiStores.onPraiseComment(access_token, comment_id), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                try {
                    view.onShowMessage(JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.removeCallbacks(runnable2);
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在请求中", 5).show();
                    }
                };
                handler.postDelayed(runnable2, 300);
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }
}
