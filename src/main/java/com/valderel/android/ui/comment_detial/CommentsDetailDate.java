/*
 * Couples the detail screen and its presenter: the view receives loaded data and the results of
 * actions, and the presenter loads pages, posts replies and likes comments.
 */
package com.valderel.android.ui.comment_detial;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;

public interface CommentsDetailDate {
    interface View extends IBaseView<Presenter> {
        void onComment(CommentDatailBean.DataBean commentBean);
        void onShowMessage(CommentSuFaBean model);
    }

    interface Presenter {
        /**
         * pagesize is passed as a string, and page starts at 1.
         */
        void onCommentDetail(String pid, String comment_pid, boolean is_showload, String pagesize, int page);
        /**
         * 添加评论      type=1
         */
        void onCommentArticle(String type_id, String pid, String access_token, String content);
        /**
         * 评论点赞    type=2
         */
        void onPraiseComment(String access_token, String comment_id);
    }

}
