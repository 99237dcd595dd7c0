/*
 * Defines the contract between the comment detail screen and its presenter: the presenter loads
 * reply pages, posts replies and sends likes, and the view receives each page through onComment
 * and each reply or like result through onShowMessage.
 */
package com.valderel.android.ui.new_core.comment_detial;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.CommentSuFaBean;

public interface CommentsDetailDate {
    interface View extends IBaseView<Presenter> {
        //获取评论列表
        void onComment(CommentDatailBean.DataBean dataBean);

        //评论
        void onShowMessage(CommentSuFaBean commentSuFaBean);
    }

    interface Presenter {
        /*获取评论列表*/
        void onCommentDetail(String aid, String comment_pid, boolean is_showdialog, String pagesize, int page);

        /*添加评论*/
        void onCommentArticle(String aid, String comment_pid, String accesstoken, String content);

        /*点赞*/
        void onPraiseComment(String accesstoken, String comment_pid);

    }
}
