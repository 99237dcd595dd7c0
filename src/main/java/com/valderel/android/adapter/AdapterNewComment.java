/*
 * Binds the rows of a user's comment list. Each row shows the nickname, the origin area, the time,
 * the decoded content, the article title and the avatar. The unread dot is hidden once the comment
 * has been viewed. Taps on the delete button and on the row body are forwarded, with the row
 * position, to the listener set through setOnDelListener.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.InformationModel;
import com.valderel.android.util.StringUtils;

public class AdapterNewComment extends ListBaseAdapter<InformationModel.DataBean.CommentListBean> {
    public AdapterNewComment(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        InformationModel.DataBean.CommentListBean commentListBean = getDataList().get(position);
        TextView tv_nick_name = (TextView) holder.getView(R.id.tv_nick_name);
        TextView tv_ip = (TextView) holder.getView(R.id.tv_ip);
        TextView tv_create_date = (TextView) holder.getView(R.id.tv_create_date);
        TextView tv_art = (TextView) holder.getView(R.id.tv_art);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        BGAImageView img_head = (BGAImageView) holder.getView(R.id.img_head);
        ImageView img_circle = (ImageView) holder.getView(R.id.img_circle);
        TextView tv_del = (TextView) holder.getView(R.id.tv_del);
        LinearLayout room_item_comment = (LinearLayout) holder.getView(R.id.room_item_comment);
        tv_nick_name.setText(commentListBean.getNickname());
        // A null or empty area leaves the field blank; any other value is shown prefixed with
        // "来自".
        if (commentListBean.getIp_area() == null || commentListBean.getIp_area().isEmpty()) {
            tv_ip.setText("");
        } else {
            tv_ip.setText("来自" + commentListBean.getIp_area());
        }

        // An isview of 1 hides the dot; any other value shows it.
        if (commentListBean.getIsview() == 1) {
            img_circle.setVisibility(View.GONE);
        } else {
            img_circle.setVisibility(View.VISIBLE);
        }
        tv_create_date.setText(commentListBean.getAddtime());
        tv_content.setText(StringUtils.decode(commentListBean.getContent()));
        tv_art.setText(commentListBean.getArt_title());
        // Without a head image URL, the default avatar is loaded through Picasso so the recycled
        // view does not keep an earlier row's image.
        if (commentListBean.getHead_img() != null && !commentListBean.getHead_img().equals("")) {
            Picasso.with(mContext).load(commentListBean.getHead_img()).error(R.drawable.icon_user_header).into(img_head);
        } else {
            Picasso.with(mContext).load(R.drawable.icon_user_header).into(img_head);
        }

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers call the listener directly, so setOnDelListener must be
                // called before any row can be tapped.
                mOnSwipeListener.onDel(position);
            }
        });
        room_item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onClick(position);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_news;
    }

    /**
     * Callback pair for the delete button and for taps on the row body, both keyed by adapter
     * position.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onClick(int pos);
    }

    private onSwipeListener mOnSwipeListener;

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
