/*
 * Binds the comment rows of a news detail page. A master comment shows only its own decoded text.
 * A reply shows "content//@nickname:reply text", with the "@nickname:" part in the main colour.
 * The thumbs-up count shows a pressed, disabled icon once praised. Tapping an enabled count
 * disables it and reports the position to the listener given to setOnThumbsClick.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.NewsCommentDetailBean;
import com.valderel.android.util.StringUtils;

public class AdapterNewsDetailComment extends ListBaseAdapter<NewsCommentDetailBean.DataBean.CommentListBean> {

    /**
     * Tapping the like count is ignored while this listener is unset.
     */
    private AdapterDetailComment.OnThumbsClick onThumbsClick;

    public void setOnThumbsClick(AdapterDetailComment.OnThumbsClick onThumbsClick) {
        this.onThumbsClick = onThumbsClick;
    }

    public AdapterNewsDetailComment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        NewsCommentDetailBean.DataBean.CommentListBean bean = getDataList().get(position);
        BGAImageView imgHead = (BGAImageView) holder.getView(R.id.img_head);
        TextView nick = (TextView) holder.getView(R.id.tv_nick_name);
        TextView tv_cotent = (TextView) holder.getView(R.id.tv_cotent);
        TextView tv_create_date = (TextView) holder.getView(R.id.tv_create_date);
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        TextView tv_like_num = (TextView) holder.getView(R.id.tv_like_num);
        TextView tv_ip = (TextView) holder.getView(R.id.tv_ip);
        if (bean.getIp_area() == null || bean.getIp_area().isEmpty()) {
            tv_ip.setText("");
        } else {
            tv_ip.setText("来自" + bean.getIp_area());
        }
        nick.setText(bean.getNickname());
        // An is_master value of 1 means a top-level comment; any other value is rendered as a
        // reply.
        if (bean.getIs_master() == 1) {
            tv_cotent.setText(StringUtils.decode(bean.getContent()));
        } else {
            StringBuffer stringBuffer = new StringBuffer(StringUtils.decode(bean.getContent()))
                    .append("//")
                    .append("@").append(bean.getAply_nickname()).append(":")
                    .append(StringUtils.decode(bean.getAply_content()));
            Spannable spannable = new SpannableString(stringBuffer);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintain_color));
            // The colour span runs from the first "@" to just before the reply text. For content
            // "好", nickname "Li" and reply "对", the string "好//@Li:对" is coloured over [3, 7),
            // which is "@Li:". An "@" inside the content itself would move the start of this range
            // earlier.
            spannable.setSpan(span, spannable.toString().indexOf("@"), spannable.length() - StringUtils.decode(bean.getAply_content()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_cotent.setText(spannable);
        }
        Drawable drawable;
        if (bean.getIs_praise() == 1) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set
            // before the drawable can appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like_num.setCompoundDrawables(drawable, null, null, null);
            tv_like_num.setEnabled(false);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like_num.setCompoundDrawables(drawable, null, null, null);
            tv_like_num.setEnabled(true);
        }
        tv_comment.setVisibility(View.GONE);
        tv_like_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onThumbsClick != null) {
                    // The view is disabled before the callback fires, so a second tap cannot
                    // report the same praise twice while the first is pending.
                    v.setEnabled(false);
                    onThumbsClick.onThumbs(position);
                }
            }
        });
        tv_create_date.setText(bean.getAddtime());
        tv_like_num.setText(String.valueOf(bean.getPraise_num()));
        if (bean.getHead_img() != null && !bean.getHead_img().equals("")) {
            Picasso.with(mContext).load(bean.getHead_img()).error(R.drawable.icon_default).into(imgHead);
        }
    }

    /**
     * Reports the adapter position of the comment whose like count was tapped.
     */
    public interface OnThumbsClick {
        void onThumbs(int pos);
    }

    public interface FeedBackClick {
        void onfeedbackclick(int pos);
    }

}
