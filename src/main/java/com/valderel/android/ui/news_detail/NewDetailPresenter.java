/*
 * Runs the network actions of the news detail screen and hands each parsed result back to the
 * view. Each method subscribes one request through the base presenter and pairs it with a callback
 * whose onStart, onSuccess and onFailure manage a loading indicator. Detail and comment loading
 * use the base handler's shared runnable. Praise, comment posting and favouriting share the single
 * runnable2 field and one TipLoadDialog. Responses that arrive before a task's delay expires
 * cancel it before anything is shown.
 */
package com.valderel.android.ui.news_detail;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewDetailModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.NOApiCallback;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

public class NewDetailPresenter extends BasePresenter<CommentBean> implements NewDetailDate.Presenter {
    private NewDetailDate.View view;
    // Delayed task that shows the tip dialog for praise, comment and favourite requests
    private Runnable runnable2;
    private TipLoadDialog tipLoadDialog;

    /**
     * attachView runs before any request method can be called. The one dialog built here is reused
     * by every praise, comment and favourite flow, and also by the favourite result message.
     */
    public NewDetailPresenter(NewDetailDate.View view, Activity activity) {
        this.view = view;
        attachView();
        tipLoadDialog = new TipLoadDialog(activity);
    }


    /**
     * The view receives data only when resultCodeStatus accepts the code and newsinfo is non-null.
     * In any other case the loading indicator is simply hidden.
     */
    @Override
    public void onDetail(String limits,String aid) {
        addSubscription(apiStores.getDetail(limits,aid), new ApiCallback<NewDetailModel>() {
            @Override
            public void onSuccess(NewDetailModel model) {

                view.onHideLoading();
                handler.removeCallbacks(runnable);
                if (resultCodeStatus(model.getCode())) {
                    if (model.getData().getNewsinfo() != null) {
                        view.onDetail(model.getData());
                    }
                }

            }

            @Override
            protected void onStart() {
                super.onStart();
                // The 50 ms delay means the base loading task runs only for slower responses, and
                // both outcome paths remove it.
                handler.postDelayed(runnable, 50);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
                view.onHideLoading();
                handler.removeCallbacks(runnable);
            }
        });
    }

    /**
     * is_showload decides only whether the loading task is posted. Success removes it either way,
     * which does nothing when it was never posted.
     */
    @Override
    public void onComment(String aid, String pageSize, String page, final boolean is_showload) {
        addSubscription(apiStores.getComment(aid, pageSize, page), new NOApiCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean model) {
                handler.removeCallbacks(runnable);
                view.onHideLoading();
                view.onComment(model);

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
                view.onHideLoading();
                // oncommentnull lets the view show its no-comments state, whether or not a loader
                // was shown.
                view.oncommentnull();
                if (is_showload) {
                    handler.removeCallbacks(runnable);
                }

            }
        });
    }

    /**
     * Only aid is put into this request.
     */
    @Override
    public void praiseArticle(String access_token, String aid) {
        addSubscription(apiStores.praiseArticle(aid), new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    // The raw JsonObject is turned back into a string and parsed into
                    // CommentSuFaBean. If parsing fails the trace is printed and the view gets no
                    // callback, although the dialog is already dismissed.
                    CommentSuFaBean babobj = JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class);
                    view.onPraiseArticle(babobj);
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onStart() {
                super.onStart();
                // runnable2 is a single field. Each onStart removes the earlier task before it
                // replaces it, so completion cancels the only posted dialog task.
                handler.removeCallbacks(runnable2);
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("点赞中", 5).show();
                    }
                };
                // A reply within 300 ms cancels the task before it runs, so quick praises never
                // flash the dialog.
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

    /**
     * The request is sent with no loading indicator, and every callback leaves its outcome unused.
     */
    @Override
    public void upadid(int id) {
        addSubscription(apiStores.upadid(id), new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject model) {

            }


            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void onCommentArticle(String aid, String access_token, String content) {
        // aid and content go into the request, and the progress dialog follows the same 300 ms
        // runnable2 pattern as praising.
        addSubscription(apiStores.onCommentArticle(aid, content), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    CommentSuFaBean babobj = JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class);
                    view.onCommentArticle(babobj);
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
        // This request sends access_token together with the comment id. Its result reaches the
        // view through onPraiseMessage.
        addSubscription(apiStores.onPraiseComment(access_token, comment_pid), new NOApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                handler.removeCallbacks(runnable2);
                tipLoadDialog.dismiss();
                try {
                    CommentSuFaBean babobj = JsonUtils.jsonToObject(model.toString(), CommentSuFaBean.class);
                    view.onPraiseMessage(babobj);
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
                        tipLoadDialog.setMsgAndType("点赞中", 5).show();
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
    public void onShare() {

        // A fixed action key marks the share, with no dialog. The view gets the model whatever
        // code it carries.
        addSubscription(apiStores.setSharescore("appsharenews"), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                view.onShareSuccess(model);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(App.app, msg);
            }
        });
    }

    @Override
    public void setFavnews(String aid, String access_token) {
        addSubscription(apiStores.setFavnews(aid), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // The pending progress task is cancelled first, so it cannot pop up over the
                // result message shown below.
                handler.removeCallbacks(runnable2);
                if (tipLoadDialog!=null){
                    tipLoadDialog.dismiss();
                }

                // The view is told about every response, before the code is checked.
                view.onCollectSuccess(model);
                // The same dialog is reused for the result, with its text chosen by
                // resultCodeStatus and type 2 in both branches.
                if (resultCodeStatus(model.getCode())){
                    tipLoadDialog.setMsgAndType("收藏成功", 2).show();
                }else {
                    tipLoadDialog.setMsgAndType("收藏失败", 2).show();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();

                handler.removeCallbacks(runnable2);
                runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        tipLoadDialog.setMsgAndType("正在收藏中", 5).show();
                    }
                };
                // This uses a 50 ms delay, shorter than the 300 ms used by praise and comment
                // posting.
                handler.postDelayed(runnable2, 50);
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
