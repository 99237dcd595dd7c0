/*
 * Binds each comment in the list to a row showing the nickname, the decoded text, the reply count,
 * the time, the like count and the avatar. The comment's like state picks the thumb icon and
 * decides whether the like count can be tapped. Taps on the like count and on the whole row are
 * passed on by position to the two listeners set through the setters. Either listener may be left
 * unset, and that tap then does nothing.
 */
package com.valderel.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.CommentBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AdapterComment extends ListBaseAdapter<CommentBean.DataBean.CommentListBean> {
    /**
     * Receives row taps. It stays null until setOnLinerbsClick is called, and while null a row tap
     * is ignored.
     */
    private OnLinerbsClick onLinerbsClick;

    public void setOnThumbsClick(OnThumbsClick onThumbsClick) {
        this.onThumbsClick = onThumbsClick;
    }

    /**
     * Receives like taps. While it is null, tapping the like count does not change the icon or the
     * enabled state.
     */
    private OnThumbsClick onThumbsClick;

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
        // position indexes the adapter's current data list, and the listeners below send the same
        // index back to the caller.
        final CommentBean.DataBean.CommentListBean dataBean = mDataList.get(position);
        LinearLayout room_item_comment = holder.getView(R.id.room_item_comment);
        BGAImageView iv_news = holder.getView(R.id.img_head);
        TextView tv_nick_name = holder.getView(R.id.tv_nick_name);
        TextView tv_cotent = holder.getView(R.id.tv_cotent);
        TextView tv_create_date = holder.getView(R.id.tv_create_date);
        TextView tv_comment = holder.getView(R.id.tv_comment);
        final TextView tv_like_num = holder.getView(R.id.tv_like_num);
        tv_nick_name.setText(dataBean.getNickname());
        try {
            // Comment text arrives URL-encoded, so it is decoded as UTF-8 before display;
            // URLDecoder also turns '+' into a space. If decoding throws, the raw content is
            // shown instead.
            String navmei = URLDecoder.decode(dataBean.getContent(), "UTF-8");
            tv_cotent.setText(navmei);
        } catch (Exception e) {
            e.printStackTrace();
            tv_cotent.setText(dataBean.getContent());
        }
        // A count of zero shows the bare label. A count of 3 shows the label followed directly by
        // "3", with no space between them.
        if (dataBean.getCount_comment() == 0) {
            tv_comment.setText("回复");
        } else {
            tv_comment.setText("回复" + dataBean.getCount_comment());
        }
        tv_create_date.setText(dataBean.getAddtime());
        tv_like_num.setText(String.valueOf(dataBean.getPraise_num()));
        // A null or empty avatar URL falls straight back to the app icon. A non-empty URL is
        // loaded with that same icon as its error image, so a failed download still shows
        // something.
        if (dataBean.getHead_img() != null && !dataBean.getHead_img().equals("")) {
            Picasso.with(mContext).load(dataBean.getHead_img())
                    .error(R.drawable.icon_app)
                    .into(iv_news);
        } else {
            Picasso.with(mContext).load(R.drawable.icon_app)
                    .into(iv_news);
        }
        // is_praise 1 marks a comment the user already liked. It gets the pressed icon and is
        // disabled so it cannot be liked again, and any other value gets the outline icon and
        // stays tappable.
        if (dataBean.getIs_praise() == 1) {
            Drawable img_off = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
            // setCompoundDrawables draws a drawable only with bounds already set, so each icon is
            // given a 40 by 40 pixel box first.
            img_off.setBounds(0, 0, 40, 40);
            tv_like_num.setCompoundDrawables(img_off, null, null, null);
            tv_like_num.setEnabled(false);
        } else {
            Drawable img_off = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp);
            img_off.setBounds(0, 0, 40, 40);
            tv_like_num.setCompoundDrawables(img_off, null, null, null);
            tv_like_num.setEnabled(true);
        }
        // The listener is set again on every bind because holders are recycled and must not keep
        // the position of an earlier row.
        tv_like_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon and enabled state are switched here. The count changes only when the
                // row is rebound with updated data.
                if (onThumbsClick != null) {
                    // The view is disabled before the callback runs, so later taps on it do not
                    // fire this listener again.
                    tv_like_num.setEnabled(false);
                    onThumbsClick.onThumbs(position);
                    Drawable img_off = mContext.getResources().getDrawable(R.drawable.ic_thumb_up_press_24dp);
                    img_off.setBounds(0, 0, 40, 40);
                    tv_like_num.setCompoundDrawables(img_off, null, null, null);
                }
            }
        });
        // A tap anywhere on the row reports the position, whatever the comment's like state.
        room_item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLinerbsClick != null) {
                    onLinerbsClick.onLinerbs(position);
                }
            }
        });

    }

    public interface OnLinerbsClick {
        void onLinerbs(int position);
    }

    public interface OnThumbsClick {
        void onThumbs(int position);
    }
}
