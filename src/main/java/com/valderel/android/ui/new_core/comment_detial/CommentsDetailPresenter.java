/*
 * Runs the comment-detail network calls through BasePresenter's addSubscription with apiStores,
 * and forwards the results to the view. List loads can show a loading indicator by posting
 * BasePresenter's runnable on handler after 50 ms, and remove it when the request ends. Replies
 * and likes share runnable2, which opens a "please wait" TipLoadDialog after 300 ms, so a response
 * that arrives sooner never shows the dialog. Both reply and like responses are parsed into
 * CommentSuFaBean and passed to onShowMessage.
 */
package com.valderel.android.ui.new_core.comment_detial;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class CommentsDetailPresenter extends BasePresenter<CommentDatailBean> implements CommentsDetailDate.Presenter {

    private CommentsDetailDate.View view;
    private TipLoadDialog tipLoadDialog;
    /**
     * Holds the pending dialog task for the current reply or like. removeCallbacks needs this same
     * instance to cancel it.
     */
    private Runnable runnable2;

    CommentsDetailPresenter(CommentsDetailDate.View view, Activity activity) {
        this.view = view;
        // attachView runs before any request is made.
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);
    }


    @Override
    public void onCommentDetail(final String aid, String comment_pid, final boolean is_showload, String pagesize, int page) {

        addSubscription(apiStores.getCommentDetail(aid, comment_pid, pagesize, page),
                new ApiCallback<CommentDatailBean>() {
                    @Override
                    public void onSuccess(CommentDatailBean bean) {

                        // The view's loading state is cleared on every success, even for
                        // background loads.
                        view.onHideLoading();
                        if (is_showload) {
                            handler.removeCallbacks(runnable);
                        }

                        // The view receives a page only when the code passes resultCodeStatus and
                        // the comment list is present. Otherwise nothing is shown.
                        if (resultCodeStatus(bean.getCode()) && bean.getData().getCommentList() != null) {
                            view.onComment(bean.getData());
                        }

                    }

                    @Override
                    protected void onStart() {

                        super.onStart();
                        if (is_showload) {
                            // The indicator appears only if the request is still running after 50
                            // ms.
                            handler.postDelayed(runnable, 50);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed background load (is_showload false) changes nothing on screen.
                        if (is_showload) {
                            view.onHideLoading();
                            handler.removeCallbacks(runnable);
                        }
                    }
                });
    }

    @Override
    public void onCommentArticle(String aid, String comment_pid, String accesstoken, String content) {
        addSubscription(apiStores.onCommentuser(aid, comment_pid, content),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject object) {

                        // Removing runnable2 stops a dialog that hasn't appeared yet, and dismiss
                        // closes one that already has.
                        handler.removeCallbacks(runnable2);
                        if (tipLoadDialog != null)
                            tipLoadDialog.dismiss();

                        try {
                            // If parsing fails, the error is only printed and the view is not
                            // called.
                            view.onShowMessage(JsonUtils.jsonToObject(object.toString(), CommentSuFaBean.class));
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        //延迟300毫秒弹出加载提示框
                        handler.removeCallbacks(runnable2);
                        runnable2 = new Runnable() {
                            public void run() {
                                tipLoadDialog.setMsgAndType("正在请求中", 5).show();
                            }
                        };
                        handler.postDelayed(runnable2, 300);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the dialog is closed, but the view is not notified.
                        handler.removeCallbacks(runnable2);
                        tipLoadDialog.dismiss();
                    }
                });
    }

    @Override
    public void onPraiseComment(String accesstoken, String comment_pid) {
        // Unlike the reply request, the like request carries the access token.
        addSubscription(apiStores.onPraiseComment(accesstoken, comment_pid),
                new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject object) {
                        handler.removeCallbacks(runnable2);
                        if (tipLoadDialog != null)
                            tipLoadDialog.dismiss();

                        try {
                            view.onShowMessage(JsonUtils.jsonToObject(object.toString(), CommentSuFaBean.class));
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        //延迟300毫秒弹出加载提示框
                        handler.removeCallbacks(runnable2);
                        runnable2 = new Runnable() {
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
