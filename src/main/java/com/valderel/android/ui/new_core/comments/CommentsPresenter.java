/*
 * Sends the three comment requests through the inherited addSubscription and apiStores, and turns
 * each response into a callback on the view. List loads use the inherited handler, runnable and
 * is_into: the runnable is posted only on the first load and is removed when the load succeeds or
 * fails. Praise and posting share runnable2, which posts a type 5 "in progress" dialog after 200
 * ms, so a request that finishes sooner never shows it. JSON replies to those two requests are
 * parsed into CommentSuFaBean; if parsing fails, the error is printed and the view is not called.
 */
package com.valderel.android.ui.new_core.comments;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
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
     * Pending dialog task for the current praise or post; each onStart removes the previous task
     * before replacing it, so only the latest request can show the dialog.
     */
    private Runnable runnable2;

    CommentsPresenter(CommentsDate.View view, Activity activity) {
        this.view = view;
        // The dialog is built on the activity so it can appear over the comments screen.
        tipLoadDialog = new TipLoadDialog(activity);
        attachView();
    }

    @Override
    public void onComment(String aid, String type, String page) {
        addSubscription(apiStores.getComment(aid, type, page), new ApiCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                // Missing data on page 1 shows the empty state; missing data on a later page goes
                // to view.onComment, which steps the page back. The page string must be numeric,
                // because Integer.valueOf is applied to it.
                if (commentBean.getData() == null && Integer.valueOf(page) == 1) {
                    view.onShowNull();
                } else {
                    view.onComment(commentBean);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // is_into is cleared after the first onStart, so later loads from refresh or
                // load-more never post the delayed runnable.
                if (is_into) {
                    handler.postDelayed(runnable, 50);
                }
                is_into = false;
            }

            @Override
            public void onFailure(String msg) {
                handler.removeCallbacks(runnable);
                ToastUtils.showLong(App.app, msg);
                // A failed first page leaves the loading state; a failed later page only shows the
                // toast.
                if (Integer.valueOf(page) == 1) {
                    view.onHideLoading();
                }
            }
        });
    }

    @Override
    public void onPraiseComment(String accesstoken, String comment_id) {
        addSubscription(apiStores.onPraiseComment(accesstoken, comment_id), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog != null) {
                    tipLoadDialog.dismiss();
                }
                try {
                    view.onShowMessage(JsonUtils.jsonToObject(jsonObject.toString(), CommentSuFaBean.class));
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
                // Example: if the reply arrives after 150 ms, onSuccess removes the task before it
                // runs and no dialog appears; after 300 ms, the dialog is already showing and is
                // dismissed.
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
    public void onCommentArticle(String aid, String accesstoken, String comment) {
        addSubscription(apiStores.onCommentArticle(aid, comment), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                handler.removeCallbacks(runnable2);
                // Success and failure both dismiss the dialog, so it never stays open after the
                // reply.
                tipLoadDialog.dismiss();
                try {
                    view.onCommentArticle(JsonUtils.jsonToObject(jsonObject.toString(), CommentSuFaBean.class));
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
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }

}
