/*
 * Contract between the comments screen and its presenter: the presenter takes string arguments for
 * paging the list, liking a comment and posting one, and the view receives parsed results through
 * three matching callbacks.
 */
package com.valderel.android.ui.comments;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;

public interface CommentsDate {

    interface Presenter {

        void onComment(String aid, String page_size, String page);

        void onPraiseComment(String access_token, String comment_id);

       void onCommentArticle(String aid, String access_token, String content);

    }

    interface View extends IBaseView<Presenter> {

        void onComment(CommentBean commentBean);

        void onShowMessage(CommentSuFaBean model);
        
        void onCommentArticle(CommentSuFaBean model);
    }

}
