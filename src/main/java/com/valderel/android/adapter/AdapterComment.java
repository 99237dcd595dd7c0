/*
 * Binds comment entries into rows showing the avatar, nickname, decoded content, reply count,
 * date, like count and location. Taps on the like count and on the whole row go to two optional
 * listeners set by the host and are reported by row position. A comment already liked, or one
 * liked by tapping, has its like view disabled, so it can't fire a second time.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.CommentBean;

import java.net.URLDecoder;

public class AdapterComment extends ListBaseAdapter<CommentBean.DataBean.CommentListBean> {
    /**
     * Both listeners stay null until their setters are called. While a listener is null, its taps
     * are ignored.
     */
    private OnThumbsClick onThumbsClick;
    private OnLinerbsClick onLinerbsClick;

    public void setOnThumbsClick(OnThumbsClick onThumbsClick) {
        this.onThumbsClick = onThumbsClick;
    }

    public void setOnLinerbsClick(OnLinerbsClick onLinerbsClick) {
        this.onLinerbsClick = onLinerbsClick;
    }

    public AdapterComment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        CommentBean.DataBean.CommentListBean commentBean = getDataList().get(position);
        LinearLayout comment_root = (LinearLayout) holder.getView(R.id.room_item_comment);
        BGAImageView head = (BGAImageView) holder.getView(R.id.img_head);
        TextView nickname = (TextView) holder.getView(R.id.tv_nick_name);
        TextView cotent = (TextView) holder.getView(R.id.tv_cotent);
        TextView create_date = (TextView) holder.getView(R.id.tv_create_date);
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        final TextView tv_like_num = (TextView) holder.getView(R.id.tv_like_num);
        TextView tv_ip = (TextView) holder.getView(R.id.tv_ip);

        // A missing or empty location is explicitly cleared. Otherwise a reused row would keep the
        // previous comment's text.
        if (commentBean.getIp_area() != null && !commentBean.getIp_area().isEmpty()) {
            tv_ip.setText("来自" + commentBean.getIp_area());
        } else {
            tv_ip.setText("");
        }


        nickname.setText(commentBean.getNickname());
        // Content arrives URL-encoded; if decoding throws, the exception is printed and the raw
        // content is shown instead.
        try {
            cotent.setText(URLDecoder.decode(commentBean.getContent(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            cotent.setText(commentBean.getContent());
        }
        // A zero count shows the plain reply label. Otherwise the count is appended, so 3 gives
        // "回复3".
        if (commentBean.getCount_comment() == 0) {
            tv_comment.setText("回复");
        } else {
            tv_comment.setText("回复" + commentBean.getCount_comment());
        }
        create_date.setText(commentBean.getAddtime());
        tv_like_num.setText(String.valueOf(commentBean.getPraise_num()));
        // A null or empty URL loads the default avatar directly. A URL that fails to load falls
        // back to the same drawable through error().
        if (commentBean.getHead_img() != null && !commentBean.getHead_img().equals("")) {
            Picasso.with(mContext).load(commentBean.getHead_img()).error(R.drawable.icon_user_header).into(head);
        } else {
            Picasso.with(mContext).load(R.drawable.icon_user_header).into(head);
        }


        // Only the value 1 counts as liked; any other value shows the unliked icon and enables the
        // view. Both branches set the icon and the enabled state because rows are reused.
        if (commentBean.getIs_praise() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set first. Here they are 40 by 40 pixels.
            drawable.setBounds(0, 0, 40, 40);

            tv_like_num.setCompoundDrawables(drawable, null, null, null);
            tv_like_num.setEnabled(false);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            drawable.setBounds(0, 0, 40, 40);
            tv_like_num.setCompoundDrawables(drawable, null, null, null);
            tv_like_num.setEnabled(true);
        }
        // position is the value captured when this row was bound.
        tv_like_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the icon and enabled state are switched here; the count stays until the row
                // is rebound.
                if (onThumbsClick != null) {
                    // Disabling the view first stops further clicks from reaching this listener
                    // while the like is handled.
                    tv_like_num.setEnabled(false);
                    onThumbsClick.onThumbs(position);

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
                    drawable.setBounds(0, 0, 40, 40);
                    tv_like_num.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
        comment_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLinerbsClick != null) {
                    onLinerbsClick.onLinerbs(position);
                }
            }
        });
    }

    public interface OnThumbsClick {
        void onThumbs(int position);
    }

    public interface OnLinerbsClick {
        void onLinerbs(int position);
    }
}
