/*
 * Binds subscribable-database rows. Each row shows a title, a head title, an optional type label
 * split into two badges, and an optional subhead. A status of 0 gives the row its highlighted look
 * with a visible circle; any other status greys every text and badge. Each bind sets every style
 * and visibility it touches on both paths, so a recycled row keeps nothing from its previous item.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SubscribeStatusModel;

public class AdapterSubscribeDB extends ListBaseAdapter<SubscribeStatusModel.DataBean.ResBean> {
    public AdapterSubscribeDB(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsrcibe_db;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SubscribeStatusModel.DataBean.ResBean resBean = getDataList().get(position);
        TextView title = holder.getView(R.id.tv_title);
        TextView head_title = holder.getView(R.id.tv_head_title);
        ImageView circleImg = holder.getView(R.id.iv_circle);
        TextView newdbTv = holder.getView(R.id.tv_newdb);
        TextView type_title = holder.getView(R.id.tv_suoli);
        TextView sub_head = holder.getView(R.id.tv_subhead);

        title.setText(resBean.getTitle());
        head_title.setText(resBean.getHead_title());
        String s1 = resBean.getType_title();
        String s2 = "";
        // type_title is "label&newdb"; both parts are shown separately
        if(s1 != null && !s1.isEmpty()){
            // Only an exact two-part split is used. For example, "Label&New" gives s1 "Label" and
            // s2 "New". "Label" or "A&B&C" leave s1 whole and s2 empty, so only the first badge
            // shows.
            String[] typeTitle = s1.split("&");
            if(typeTitle.length == 2){
                s1 = typeTitle[0];
                s2 = typeTitle[1];
            }
        }else s1 = "";
        // Status 0 selects the highlighted styling. The grey branch changes the same views'
        // backgrounds, tint and colours, so both branches must keep setting the same set of views.
        if (resBean.getStatus() == 0) {
            circleImg.setVisibility(View.VISIBLE);
            head_title.setBackground(mContext.getResources().getDrawable(R.drawable.maintain_corner_shape));
            ViewCompat.setBackgroundTintList(newdbTv,mContext.getResources().getColorStateList(R.color.sub));
            type_title.setBackground(mContext.getResources().getDrawable(R.drawable.circle_strip_maintain_shape));
            title.setTextColor(mContext.getResources().getColor(R.color.c_33));
            newdbTv.setTextColor(mContext.getResources().getColor(R.color.sub));
            type_title.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            sub_head.setTextColor(mContext.getResources().getColor(R.color.c_66));
            head_title.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            circleImg.setVisibility(View.GONE);
            head_title.setBackground(mContext.getResources().getDrawable(R.drawable.circle_grey_shape));
            type_title.setBackground(mContext.getResources().getDrawable(R.drawable.circle_grey_shape));
            ViewCompat.setBackgroundTintList(newdbTv,mContext.getResources().getColorStateList(R.color.c_ef));
            title.setTextColor(mContext.getResources().getColor(R.color.c_99));
            newdbTv.setTextColor(mContext.getResources().getColor(R.color.c_99));
            type_title.setTextColor(mContext.getResources().getColor(R.color.c_99));
            sub_head.setTextColor(mContext.getResources().getColor(R.color.c_99));
            head_title.setTextColor(mContext.getResources().getColor(R.color.c_99));

        }
        // Both badges are hidden first and shown only when their part is non-empty. This way a
        // recycled row never keeps a badge from an earlier item.
        type_title.setVisibility(View.GONE);
        newdbTv.setVisibility(View.GONE);
        if(!s1.isEmpty()) {
            type_title.setText(s1);
            type_title.setVisibility(View.VISIBLE);
        }
        if(!s2.isEmpty()) {
            newdbTv.setText(s2);
            newdbTv.setVisibility(View.VISIBLE);
        }
        // A null or empty subhead hides the line; any other value is shown as its text.
        if (resBean.getSubhead() != null && !resBean.getSubhead().isEmpty()) {
            sub_head.setVisibility(View.VISIBLE);
            sub_head.setText(resBean.getSubhead());
        }else {
            sub_head.setVisibility(View.GONE);
        }
    }
}
