/*
 * Contract between the comment detail screen and its presenter: the presenter loads a comment with
 * its replies, posts a reply and likes a comment, and the view receives the detail or the result
 * of a post or like.
 */
package com.valderel.android.ui.news_comment;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewsCommentDetailBean;

public interface NewsCommentDetailDate {
    interface Presenter {
        void onCommentDetail(String access_token, String cid, String comment_pid, String page, String pageSize, boolean is_showload);
        void onCommentArticle(String aid, String comment_pid, String access_token, String content);
        void onPraiseComment(String access_token, String cid);
    }

    interface View extends IBaseView<Presenter> {
        void onComment(NewsCommentDetailBean.DataBean model);

        void onShowMessage(CommentSuFaBean commentSuFaBean);
    }
}
