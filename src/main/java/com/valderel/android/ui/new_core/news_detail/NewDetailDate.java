/*
 * Declares the contract between the news detail screen and its presenter. Presenter starts
 * requests for an article, its comment pages, posting and praising comments, praising and sharing
 * the article, and setFavnews, and View receives the replies through its callbacks; onCommentNull
 * is the only one that carries no data. NewDetailPresenter implements Presenter by handing most
 * calls to an older presenter and relaying that presenter's callbacks to a View.
 */
package com.valderel.android.ui.new_core.news_detail;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewDetailModel;

public class NewDetailDate {
    public interface View extends IBaseView<Presenter> {
        void onDetail(NewDetailModel.DataBean data);

        void onComment(CommentBean model);

        void onCommentNull();

        void onCommentArticle(CommentSuFaBean model);

        void onPraiseMessage(CommentSuFaBean model);

        void onPraiseArticle(CommentSuFaBean model);

        void onShareSuccess(BaseModel model);

        void onCollectSuccess(BaseModel model);
    }

    public interface Presenter {
        void onDetail(String aid);

        void getMessageDetailSec(String msgid);

        void onComment(String aid, String pageSize, String page, boolean is_showload);

        void onCommentArticle(String aid, String access_token, String content);

        void onPraiseComment(String access_token, String comment_id);

        void onShare();

        void praiseArticle(String access_token, String aid);

        void upadid(int id);

        void setFavnews(String aid, String access_token);
    }
}
