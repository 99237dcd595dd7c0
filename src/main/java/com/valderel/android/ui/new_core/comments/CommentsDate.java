/*
 * Contract between the comments screen and its presenter: the presenter loads a page, praises a
 * comment or posts one, and answers through onComment, onShowMessage and onCommentArticle in turn.
 */
package com.valderel.android.ui.new_core.comments;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;

public interface CommentsDate {
    interface Presenter {
        void onComment(String aid, String type, String page);

        // 点赞评论
        void onPraiseComment(String accesstoken, String comment_id);

        // 提交评论
        void onCommentArticle(String aid, String accesstoken, String comment);
    }

    interface View extends IBaseView<Presenter> {
        void onComment(CommentBean commentBean);

        // 展示提示
        void onShowMessage(CommentSuFaBean jsonObject);

        //提交评论
        void onCommentArticle(CommentSuFaBean object);
    }
}
