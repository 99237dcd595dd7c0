/*
 * Defines the contract between the news detail screen and its presenter. The Presenter side starts
 * network actions on an article: loading, paging comments, posting and praising, sharing and
 * saving as a favourite. The View side receives each result as a parsed model, plus a callback for
 * when comments fail to load.
 */
package com.valderel.android.ui.news_detail;

import com.valderel.android.base.IBaseView;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.modle.NewDetailModel;

public interface NewDetailDate {
    interface Presenter {
        /**
         * The implementation passes both arguments unchanged, in this order, to the detail
         * request, and calls them limits and aid.
         */
        void onDetail(String lastid,String bnid);
        void onComment(String aid, String pageSize, String page,boolean is_showload);
        void onCommentArticle(String aid, String access_token, String content);
        void onPraiseComment(String access_token, String comment_id);
        void onShare();

        void praiseArticle(String access_token, String aid);

        void upadid(int id);

        void setFavnews(String aid, String access_token);
    }

    interface View extends IBaseView<Presenter> {
        void oncommentnull();

        void onDetail(NewDetailModel.DataBean data);

        void onComment(CommentBean model);

        void onCommentArticle(CommentSuFaBean model);

        void onPraiseMessage(CommentSuFaBean model);

        void onPraiseArticle(CommentSuFaBean model);

        void onShareSuccess(BaseModel model);

        void onCollectSuccess(BaseModel model);
    }
}
