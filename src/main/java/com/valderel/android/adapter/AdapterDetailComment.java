/*
 * Binds each comment in a detail list: avatar, nickname, location, time, like count, and text that
 * may quote the comment it replies to. The owning screen learns of a reply or like through the two
 * callback interfaces, which it sets with setFeedBackClick and setOnThumbsClick. Each click
 * reports the adapter position captured when the row was bound. The like icon and enabled state
 * come from is_praise on every bind, so a recycled row never keeps the previous row's like state.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.util.StringUtils;

public class AdapterDetailComment extends ListBaseAdapter<CommentDatailBean.DataBean.CommentListBean> {

    /**
     * Optional listener for like taps; while it is null a tap only changes the icon and never
     * disables the view.
     */
    private OnThumbsClick onThumbsClick;

    public void setOnThumbsClick(OnThumbsClick onThumbsClick) {
        this.onThumbsClick = onThumbsClick;
    }
    private FeedBackClick feedBackClick;

    public void setFeedBackClick(FeedBackClick feedBackClick) {
        this.feedBackClick = feedBackClick;
    }

    public AdapterDetailComment(Context context){
        super(context);
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final  CommentDatailBean.DataBean.CommentListBean bean = getDataList().get(position);

        BGAImageView tv_img_head= holder.getView(R.id.img_head);
        TextView tv_nick_name = holder.getView(R.id.tv_nick_name);
        TextView text_message = holder.getView(R.id.tv_cotent);
        TextView tv_create_date = holder.getView(R.id.tv_create_date);
        TextView tv_reply = holder.getView(R.id.tv_comment);
        final TextView tv_like_num = holder.getView(R.id.tv_like_num);
        TextView tv_ip = holder.getView(R.id.tv_ip);
        // An empty or null area clears the text, so a recycled row does not show the previous
        // comment's location.
        if (bean.getIp_area()!=null && !bean.getIp_area().isEmpty()) {
            tv_ip.setText("来自" + bean.getIp_area());
        } else {
            tv_ip.setText("");
        }


        tv_nick_name.setText(bean.getNickname());
        // is_master == 1 shows only the decoded content; any other value appends "//@nickname:"
        // and the decoded content of the comment being replied to.
        if(bean.getIs_master()==1){
            text_message.setText(StringUtils.decode(bean.getContent()));
        }else {
            Spannable span = new SpannableString(new StringBuffer(StringUtils.decode(bean.getContent())).append("//@").append(bean.getAply_nickname()).append(":").append(StringUtils.decode(bean.getAply_content())));
            // The colour runs from the first '@' to just before the quoted content. For content
            // "hi", nickname "Tom" and quoted text "ok", the text is "hi//@Tom:ok" (11
            // characters), so the span covers 4 to 9, that is "@Tom:". If the decoded content has
            // an '@' of its own, the span starts at that earlier '@'.
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintain_color)), span.toString().indexOf("@"), span.length() - StringUtils.decode(bean.getAply_content()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text_message.setText(span);
        }

        tv_reply.setText("回复");
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener a tap on reply does nothing.
                if(feedBackClick!=null) {
                    feedBackClick.onfeedbackclick(position);
                }
            }
        });
        // A comment already liked (is_praise == 1) shows the pressed icon and is disabled so it
        // cannot be liked again; any other value shows the plain icon and is enabled.
        if (bean.getIs_praise() == 1) {
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            // setCompoundDrawables draws a drawable only within the bounds already set on it, so
            // without setBounds the icon would not show; here it is 40 by 40 pixels.
            drawable.setBounds(0, 0, 40, 40);
            tv_like_num.setCompoundDrawables(drawable, null, null, null);
            tv_like_num.setEnabled(false);

        } else {
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            drawable.setBounds(0, 0, 40, 40);
            tv_like_num.setCompoundDrawables(drawable, null, null, null);
            tv_like_num.setEnabled(true);

        }
        tv_like_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to pressed at once, and the view is disabled when a like is
                // sent. The count is left for the listener to update.
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
                drawable.setBounds(0, 0, 40, 40);
                tv_like_num.setCompoundDrawables(drawable, null, null, null);
                if(onThumbsClick!=null) {
                    tv_like_num.setEnabled(false);
                    onThumbsClick.onThumbs(position);
                }
            }
        });

        // The like count is set on every bind from praise_num, so the number changes only when the
        // data changes and the row is bound again.
        tv_create_date.setText(bean.getAddtime());
        tv_like_num.setText(String.valueOf(bean.getPraise_num()));

        // An empty or null avatar URL loads the default header image directly; a URL that fails to
        // load falls back to the same image through error().
        if(bean.getHead_img()!=null&&!bean.getHead_img().equals("")) {
            Picasso.with(mContext)
                    .load(bean.getHead_img())
                    .error(R.drawable.icon_user_header)
                    .into(tv_img_head);
        }else {
            Picasso.with(mContext).load(R.drawable.icon_user_header).into(tv_img_head);
        }

    }


    /**
     * Called with the bound position when a not-yet-liked comment's like view is tapped.
     */
    public interface OnThumbsClick {
        void onThumbs(int position);
    }
    /**
     * Called with the bound position when the reply label is tapped.
     */
    public interface FeedBackClick {
        void onfeedbackclick(int position);
    }

}
