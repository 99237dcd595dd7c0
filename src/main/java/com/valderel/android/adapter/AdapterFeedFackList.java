/*
 * Lists feedback threads, each shown by its first chat message: time, text, avatar and the
 * poster's nickname. A dot shows on threads whose apply_state is not "1", and image messages show
 * a placeholder instead of their text.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.feedback.FeedBackModel;

import java.net.URLDecoder;

public class AdapterFeedFackList extends ListBaseAdapter<FeedBackModel.DataBean> {

    public  AdapterFeedFackList(Context context){
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedbacklist;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        FeedBackModel.DataBean bean = getDataList().get(position);
        TextView tv_cotent = holder.getView(R.id.tv_cotent);
        ImageView img_head = holder.getView(R.id.img_head);
        TextView tv_nick_name = holder.getView(R.id.tv_nick_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        // Every thread must hold at least one chat entry, since get(0) is read for time, content,
        // avatar and type.
        tv_time.setText(bean.getChat().get(0).getTime());

        ImageView img_circle = holder.getView(R.id.img_circle);
        // Only the exact string "1" hides the dot; apply_state must not be null.
        if (bean.getApply_state().equals("1")) {
            img_circle.setVisibility(View.GONE);
        } else {
            img_circle.setVisibility(View.VISIBLE);
        }




        // A null nickname leaves the view's current text as it is.
        if(bean.getNickname()!=null){
            tv_nick_name.setText(bean.getNickname());
        }

        tv_cotent.setText(decode(bean.getChat().get(0).getContent()));
        if(bean.getChat().get(0).getHead_img()!=null&&!bean.getChat().get(0).getHead_img().equals("")){

            Picasso.with(mContext)
                    .load(bean.getChat().get(0).getHead_img())
                    .error(R.drawable.icon_default)
                    .into(img_head);
        }else {
            Picasso.with(mContext).load(R.drawable.icon_user_header).into(img_head);
        }

        // Type 2 replaces the decoded text set above with the image placeholder.
        if(bean.getChat().get(0).getType()==2){

            tv_cotent.setText("[图片]");
        }
    }

    /**
     * URL-decodes as UTF-8 and returns the input unchanged if decoding throws, so bad input is
     * shown raw rather than failing the bind.
     */
    private String decode(String content){
        try {
            content= URLDecoder.decode(content, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
}
