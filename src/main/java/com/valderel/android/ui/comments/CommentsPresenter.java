/*
 * Runs the comment screen's network calls through the base presenter's addSubscription and
 * apiStores, turning each reply into a view callback. The list request uses the inherited handler,
 * runnable and is_into. Likes and posts share the runnable2 field for a delayed progress dialog,
 * so a newer request cancels an older pending one. Like and post replies arrive as raw JSON and
 * are parsed into CommentSuFaBean before reaching the view.
 */
package com.valderel.android.ui.comments;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class CommentsPresenter extends BasePresenter<CommentBean> implements CommentsDate.Presenter {

    private CommentsDate.View view;
    private TipLoadDialog tipLoadDialog;
    /**
     * The pending dialog task of the latest like or post request; each start replaces it.
     */
    private Runnable runnable2;

    /**
     * CommentsAct passes itself as both arguments. The dialog is built on the activity, and
     * attachView runs after the view field is set.
     */
    CommentsPresenter(CommentsDate.View view, Activity activity) {
        this.view = view;
        this.tipLoadDialog = new TipLoadDialog(activity);
        attachView();
    }

    @Override
    public void onComment(String aid, String page_size, final String page) {
        addSubscription(apiStores.getComment(aid, page_size, page), new ApiCallback<CommentBean>() {

            @Override
            public void onSuccess(CommentBean model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Integer.valueOf(page) unboxes for ==, so a page of "1" matches. Null data on
                // page 1 shows the empty state; every other reply goes to the view.
                if (model.getData() == null && Integer.valueOf(page) == 1) {
                    view.onShowNull();
                } else {
                    view.onComment(model);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The inherited runnable is posted only on the first list request, since is_into
                // is cleared right after. Success and failure both remove it, so a reply within 50
                // ms cancels it.
                if (is_into) {
                    handler.postDelayed(runnable, 50);
                }
                is_into = false;
            }


            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                ToastUtils.showLong(App.app, msg);
                // Failure hides the loading state only for page 1; later pages just show the
                // toast.
                if (Integer.valueOf(page) == 1) {
                    view.onHideLoading();
                }
            }
        });
    }

    @Override
    public void onPraiseComment(String access_token, String comment_pid) {
        addSubscription(apiStores.onPraiseComment(access_token, comment_pid), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }

                try {
                    // If parsing fails, the trace is printed and the view is not called.
                    view.onShowMessage(JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                handler.removeCallbacks(runnable2);
                // The dialog appears only if no reply arrives within 200 ms, so fast replies never
                // flash it. Removing the old task first keeps a stale one from firing.
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在请求中", 5).show();
                    }
                };
                handler.postDelayed(runnable2, 200);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onCommentArticle(String aid, String access_token, String content) {
        addSubscription(apiStores.onCommentArticle(aid, content), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Cancels or dismisses the dialog as a like does, then passes the parsed result to
                // onCommentArticle; a parse failure skips the view call.
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    view.onCommentArticle(JsonUtils.jsonToObject(model.toString(),CommentSuFaBean.class));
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
                        tipLoadDialog.setMsgAndType("提交评论中", 5).show();
                    }
                };
                handler.postDelayed(runnable2, 200);
            }

            @Override
            public void onFailure(String msg) {
                // Failure shows the message and clears the dialog but makes no view call.
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }
}
