/*
 * The contract between the comment detail screen and its presenter: three requests go one way and
 * two result callbacks come back.
 */
package com.valderel.android.ui.new_core.news_comment;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewsCommentDetailBean;

public interface NewsCommentDetailDate {
    interface Presenter {
        void onCommentDetail(String access_token, String aid, String commentpid, String page, String limit, boolean is_showload);

        void onCommentArticle(String aid, String commentpid, String access_token, String content);

        void onPraiseComment(String access_token, String id);
    }

    interface View extends IBaseView<Presenter> {
        void onComment(NewsCommentDetailBean.DataBean data);

        void onShowMessage(CommentSuFaBean message);
    }
}
