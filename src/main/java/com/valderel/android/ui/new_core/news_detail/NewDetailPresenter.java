// Joins ui.news_detail.NewDetailPresenter to the current screen (new_core NewDetailAct): base.mvp bases, onDetail(aid), getMessageDetailSec.
package com.valderel.android.ui.new_core.news_detail;

import android.app.Activity;

import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.MessageDetailModel;
import com.valderel.android.modle.NewDetailModel;
import com.valderel.android.retrofit.NOApiCallback;

/**
 * Presenter for the news detail screen: the requests of the older screen's presenter, whose
 * callbacks go to this screen, and the marking of the message that opened the article.
 */
public class NewDetailPresenter extends BasePresenter<CommentBean> implements NewDetailDate.Presenter {
    private final com.valderel.android.ui.news_detail.NewDetailPresenter older;

    public NewDetailPresenter(final NewDetailDate.View view, Activity activity) {
        attachView();
        older = new com.valderel.android.ui.news_detail.NewDetailPresenter(new com.valderel.android.ui.news_detail.NewDetailDate.View() {
            @Override
            public void oncommentnull() {
                view.onCommentNull();
            }

            @Override
            public void onDetail(NewDetailModel.DataBean data) {
                view.onDetail(data);
            }

            @Override
            public void onComment(CommentBean model) {
                view.onComment(model);
            }

            @Override
            public void onCommentArticle(CommentSuFaBean model) {
                view.onCommentArticle(model);
            }

            @Override
            public void onPraiseMessage(CommentSuFaBean model) {
                view.onPraiseMessage(model);
            }

            @Override
            public void onPraiseArticle(CommentSuFaBean model) {
                view.onPraiseArticle(model);
            }

            @Override
            public void onShareSuccess(BaseModel model) {
                view.onShareSuccess(model);
            }

            @Override
            public void onCollectSuccess(BaseModel model) {
                view.onCollectSuccess(model);
            }

            @Override
            public void onHideLoading() {
                view.onHideLoading();
            }

            @Override
            public void onShowNetError() {
                view.onShowNetError();
            }

            @Override
            public void onShowNull() {
                view.onShowNull();
            }
        }, activity);
    }

    /** The older presenter, showing this screen's loading state (set by the screen after creation). */
    private com.valderel.android.ui.news_detail.NewDetailPresenter older() {
        older.runnable = runnable;
        return older;
    }

    /** No limits: the same request as getDetail(aid), since a null query parameter is left out. */
    @Override
    public void onDetail(String aid) {
        older().onDetail(null, aid);
    }

    /** Marks the message that opened the article as read; nothing is shown from its reply. */
    @Override
    public void getMessageDetailSec(String msgid) {
        addSubscription(apiStores.getMessageDetailSec(msgid), new NOApiCallback<MessageDetailModel>() {
            @Override
            public void onSuccess(MessageDetailModel model) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void onComment(String aid, String pageSize, String page, boolean is_showload) {
        older().onComment(aid, pageSize, page, is_showload);
    }

    @Override
    public void onCommentArticle(String aid, String access_token, String content) {
        older().onCommentArticle(aid, access_token, content);
    }

    @Override
    public void onPraiseComment(String access_token, String comment_id) {
        older().onPraiseComment(access_token, comment_id);
    }

    @Override
    public void onShare() {
        older().onShare();
    }

    @Override
    public void praiseArticle(String access_token, String aid) {
        older().praiseArticle(access_token, aid);
    }

    @Override
    public void upadid(int id) {
        older().upadid(id);
    }

    @Override
    public void setFavnews(String aid, String access_token) {
        older().setFavnews(aid, access_token);
    }

    @Override
    public void detachView() {
        super.detachView();
        older.detachView();
    }
}
