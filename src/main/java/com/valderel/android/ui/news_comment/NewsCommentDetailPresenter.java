/*
 * Runs the detail, reply and like requests through addSubscription and reports their results to
 * the view. Detail responses reach onComment only when the code passes and the reply list is not
 * null, while reply and like responses are parsed into CommentSuFaBean for onShowMessage. A
 * TipLoadDialog shows progress after a short delay, and the delay is cancelled if the response
 * arrives first.
 */
package com.valderel.android.ui.news_comment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewsCommentDetailBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class NewsCommentDetailPresenter extends BasePresenter<CommentDatailBean> implements NewsCommentDetailDate.Presenter {
    private NewsCommentDetailDate.View view;
    private TipLoadDialog tipLoadDialog;
    /**
     * Pending "requesting" tip shared by the reply and like calls, so starting one cancels the tip
     * still pending from the other.
     */
    private Runnable runnable2;

    NewsCommentDetailPresenter(NewsCommentDetailDate.View view, Context context) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(context);
        // Inherited runnable that onCommentDetail posts to show the loading tip.
        runnable = new Runnable() {
            @Override
            public void run() {
                tipLoadDialog.setMsgAndType("玩命加载中", 5).show();
            }
        };
    }

    @Override
    public void onCommentDetail(String access_token, String cid, String comment_pid, String page, String pageSize, final boolean is_showload) {
        addSubscription(apiStores.getCommentList(comment_pid, cid, page, pageSize), new ApiCallback<NewsCommentDetailBean>() {
            @Override
            public void onSuccess(NewsCommentDetailBean model) {
                if (is_showload) {
                    view.onHideLoading();
                    tipLoadDialog.dismiss();
                    handler.removeCallbacks(runnable);
                }

                // A failing code or a null reply list leaves the view untouched, so its page state
                // stays as it was.
                if (resultCodeStatus(model.getCode()) && model.getData().getCommentList() != null) {
                    view.onComment(model.getData());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                if (is_showload) {
                    handler.postDelayed(runnable, 50);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Every request shows its failure message as a long toast.
                ToastUtils.showLong(App.app, msg);
                if (is_showload) {
                    view.onHideLoading();
                    tipLoadDialog.dismiss();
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
                // Cancelling before dismissing means a response within 300 ms never shows the tip.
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
                // The old pending tip is removed before its reference is replaced, since it could
                // not be cancelled later. Example: a response after 200 ms cancels the tip before
                // it appears; one after 500 ms shows it at 300 ms and dismisses it on arrival.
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
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void onPraiseComment(String access_token, String comment_pid) {
        // Same delayed-tip handling as onCommentArticle; the request carries the access token and
        // the id of the comment or reply being liked.
        addSubscription(apiStores.onPraiseComment(access_token, comment_pid), new ApiCallback<JsonObject>() {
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
                // On failure the message is toasted and any tip is hidden; onShowMessage is not
                // called.
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }
}
