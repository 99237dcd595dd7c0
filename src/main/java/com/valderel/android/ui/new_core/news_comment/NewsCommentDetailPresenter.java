/*
 * Requests a comment's detail and sends replies and likes through the API, passing results to
 * NewsCommentDetailDate.View. Each request can show a TipLoadDialog, but only if it is still
 * running after a delay: onStart posts a runnable, and the response or failure removes it. Detail
 * results reach the view only with an accepted code and a non-null reply list. Reply and like
 * responses are parsed into CommentSuFaBean and forwarded to onShowMessage, while failures are
 * only toasted.
 */
package com.valderel.android.ui.new_core.news_comment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewsCommentDetailBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class NewsCommentDetailPresenter
        extends BasePresenter<CommentDatailBean> implements NewsCommentDetailDate.Presenter {

    private NewsCommentDetailDate.View view;
    /**
     * Shared by the reply and like requests; each new request cancels the pending one before
     * posting its own.
     */
    private Runnable runnable2;
    private TipLoadDialog tipLoadDialog;

    NewsCommentDetailPresenter(NewsCommentDetailDate.View view,
                           Context context) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(context);
        // Stored in the inherited runnable field, this shows the loading dialog for detail
        // requests when is_showload is set.
        runnable = new Runnable() {
            @Override
            public void run() {

                tipLoadDialog.setMsgAndType("玩命加载中", 5).show();
            }
        };

    }

    /**
     * 评论详情
     * @param is_showload 是否显示加载框
     */
    @Override
    public void onCommentDetail(String access_token, String aid, String commentpid, String page, String limit, final boolean is_showload) {
        // access_token is not sent here; the request carries the comment id, article id, page and
        // limit.
        addSubscription(apiStores.getCommentList(commentpid, aid,page, limit), new ApiCallback<NewsCommentDetailBean>() {
            @Override
            public void onSuccess(NewsCommentDetailBean model) {

                // Every call from the activity passes false, so detail loads show no dialog and
                // leave the page state to onComment.
                if (is_showload){
                    view.onHideLoading();
                    tipLoadDialog.dismiss();
                    handler.removeCallbacks(runnable);
                }

                // A rejected code or a null reply list is dropped without calling the view.
                if (resultCodeStatus(model.getCode())) {

                    if (model.getData().getCommentList() != null) {

                        view.onComment(model.getData());
                    }

                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                if (is_showload){
                    // With a 50 ms delay, a response arriving first cancels the dialog through
                    // removeCallbacks before it appears.
                    handler.postDelayed(runnable, 50);
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                if (is_showload){
                    view.onHideLoading();
                    tipLoadDialog.dismiss();
                    handler.removeCallbacks(runnable);
                }

            }
        });
    }

    @Override
    public void onCommentArticle(String aid, String commentpid, String access_token, String content) {

        // The parameter named aid is sent as the target id, and the activity passes the comment id
        // there; access_token is not sent.
        addSubscription(apiStores.onCommentuser(aid,commentpid, content), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                // Cancels the pending dialog so it can't appear after the result.
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    CommentSuFaBean message = JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class);
                    view.onShowMessage(message);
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
                // Requests that finish within 300 ms never show the "正在请求中" dialog.
                handler.postDelayed(runnable2, 300);
            }


            @Override
            public void onFailure(String msg) {
                // A failure is only toasted and the dialog closed; onShowMessage is not called.
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });
    }

    @Override
    public void onPraiseComment(String access_token, String id) {

        // Unlike the reply request, this one sends access_token along with the id.
        addSubscription(apiStores.onPraiseComment(access_token,id), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    CommentSuFaBean message = JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class);
                    view.onShowMessage(message);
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
                ToastUtils.showLong(App.app, msg);
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
            }
        });

    }

}
