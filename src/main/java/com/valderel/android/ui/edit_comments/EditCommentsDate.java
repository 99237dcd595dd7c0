package com.valderel.android.ui.edit_comments;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.CommentSuFaBean;

/**
 * Contract between the comment screen and its presenter: the presenter submits a comment and the
 * view gets the parsed reply.
 */
public interface EditCommentsDate {

    interface View extends IBaseView<Presenter> {

         void onShowMessage(CommentSuFaBean model);

    }

    interface Presenter  {

        /**
         * 提交评论
         * @param aid 评论对象id
         * @param token 凭证
         * @param content 评论内容
         */

        void onCommentArticle(String aid,String token,String content);
    }
}
