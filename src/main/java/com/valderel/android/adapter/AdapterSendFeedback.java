/*
 * Binds a feedback chat into bubble rows. Messages of type 2 show a scaled picture that opens
 * full-screen on tap; all other messages show decoded text. Each row also gets an avatar: either
 * the item's head image URL, or a built-in drawable chosen from the viewer's admin flag and the
 * item's member flag. The time is shown only on the first row, or after a gap of more than ten
 * minutes from the row before. Two view types are registered with BaseMultiAdapter, one for each
 * layout.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.xujiaji.happybubble.BubbleLayout;
import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.App;
import com.valderel.android.ui.feedback.FeedBackModel;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.TimeUtil;

import java.util.Date;

public class AdapterSendFeedback extends BaseMultiAdapter<FeedBackModel.DataBean.ChatBean> {

    /**
     * These are the view-type keys registered in the constructor: zero maps to item_feedback and
     * one maps to item_feedback_user.
     */
    private static final int TYPE_LEVEL_ZERO = 0;
    private static final int TYPE_LEVEL_ONE = 1;

    public AdapterSendFeedback(Context context) {
        super(context);
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_feedback);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_feedback_user);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final FeedBackModel.DataBean.ChatBean item = getDataList().get(position);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tv_cotent = (TextView) holder.getView(R.id.tv_cotent);
        BubbleLayout bubbleLayout = (BubbleLayout) holder.getView(R.id.bubble_layout);
        // The listener is set on every bind so that it captures this row's item.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                intent.putExtra("img", item.getContent());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        if (item.getType() == 2) {
            iv_pic.setVisibility(View.VISIBLE);
            tv_cotent.setVisibility(View.GONE);
            // The zero-width check keeps the integer division below from dividing by zero. Missing
            // or empty sizes also fall back to a fixed 240 by 320.
            if (item.getWith() == null || item.getHeight() == null || item.getWith().equals("") || item.getHeight().equals("") || Float.parseFloat(item.getWith()) == 0) {
                ViewGroup.LayoutParams lp = iv_pic.getLayoutParams();
                lp.height = 320;
                lp.width = 240;
                iv_pic.setLayoutParams(lp);
            } else {
                ViewGroup.LayoutParams lp = iv_pic.getLayoutParams();
                // The height keeps the picture's aspect ratio at the current layout width, using
                // integer arithmetic. A width of 600 and a height of 800 with lp.width 240 give
                // 800 * 240 / 600 = 320.
                lp.height = (Integer.parseInt(item.getHeight()) * lp.width / Integer.parseInt(item.getWith()));
                iv_pic.setLayoutParams(lp);
            }
            Picasso.with(mContext).load(item.getContent()).into(iv_pic);
            bubbleLayout.setBubbleColor(mContext.getResources().getColor(R.color.white));
        } else {
            bubbleLayout.setBubbleColor(mContext.getResources().getColor(R.color.c_e5));
            tv_cotent.setText(StringUtils.decode(item.getContent()));
            iv_pic.setVisibility(View.GONE);
            tv_cotent.setVisibility(View.VISIBLE);
        }
        tv_time.setVisibility(View.GONE);
        // When there is no head image URL, an admin viewer sees the user icon for is_member 0 and
        // the admin icon otherwise. A non-admin viewer gets the reverse.
        if (item.getHead_img() == null || item.getHead_img().equals("")) {
            if (App.app.getUserInfo().getIs_admin() == 1) {
                if (item.getIs_member() == 0) {
                    Picasso.with(mContext).load(R.drawable.icon_user_header).into(img_head);
                } else {
                    Picasso.with(mContext).load(R.drawable.icon_admin_header).into(img_head);
                }
            } else {
                if (item.getIs_member() == 0) {
                    Picasso.with(mContext).load(R.drawable.icon_admin_header).into(img_head);
                } else {
                    Picasso.with(mContext).load(R.drawable.icon_user_header).into(img_head);
                }
            }
        } else {
            Picasso.with(mContext).load(item.getHead_img()).error(R.drawable.icon_default).into(img_head);
        }
        // The gap is truncated to whole minutes before the comparison. Rows 11 minutes apart show
        // the time, while a gap of 10 minutes 59 seconds gives 10 and keeps the time hidden.
        if (position != 0 && item.getTime() != null && getDataList().get(position - 1).getTime() != null) {
            Date data = TimeUtil.stringConvertDate(item.getTime());
            Date data1 = TimeUtil.stringConvertDate(getDataList().get(position - 1).getTime());
            try {
                if (Math.abs(data1.getTime() - data.getTime()) / 1000L / 60L > 10L) {
                    tv_time.setText(item.getTime());
                    tv_time.setVisibility(View.VISIBLE);
                }
            }catch (NullPointerException e){
                e.toString();
            }

        } else if (position == 0 && item.getTime() != null) {
            tv_time.setText(item.getTime());
            tv_time.setVisibility(View.VISIBLE);
        }
    }
}
