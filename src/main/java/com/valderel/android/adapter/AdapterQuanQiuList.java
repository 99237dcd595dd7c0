/*
 * Binds one row per ResBean of QuanQiuListModel into the item_quanqiu_list layout, relying on
 * ListBaseAdapter for the data list, the view lookups in the holder and mContext. For each
 * position it fills the title and English name and shows or hides two tag views from the item's
 * status and type. It also builds a two-color label for the originator company and loads a
 * structure image with Picasso, using a bundled default drawable when there is no picture.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.quanqiu_database.quanqiu_list.QuanQiuListModel;

public class AdapterQuanQiuList extends ListBaseAdapter<QuanQiuListModel.DataBean.ListBean.ResBean> {
    public AdapterQuanQiuList(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_quanqiu_list;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final QuanQiuListModel.DataBean.ListBean.ResBean item = getDataList().get(position);
        TextView quanqiu_title = ((TextView) holder.getView(R.id.quanqiu_title));

        TextView quanqiu_type = ((TextView) holder.getView(R.id.quanqiu_type));
        TextView quanqiu_type2 = ((TextView) holder.getView(R.id.quanqiu_type2));

        TextView quanqiu_englistname = ((TextView) holder.getView(R.id.quanqiu_englistname));
        TextView quanqiu_name = ((TextView) holder.getView(R.id.quanqiu_name));
        TextView quanqiu_vaule = ((TextView) holder.getView(R.id.quanqiu_vaule));
        ImageView quanqiu_img = ((ImageView) holder.getView(R.id.quanqiu_img));


        quanqiu_title.setText(item.getName());
        // Null or empty status hides the tag with GONE; a non-empty status sets the text and shows the tag.
        if(!TextUtils.isEmpty(item.getHigheststatus())){
            quanqiu_type2.setText(item.getHigheststatus());
            quanqiu_type2.setVisibility(View.VISIBLE);
        }else{
            quanqiu_type2.setVisibility(View.GONE);
        }
        // Only type 1 shows the fixed tag text; every other type value hides it. Both branches set
        // the visibility, so a recycled row never keeps the tag state of an earlier item.
        if(item.getType()==1){
            quanqiu_type.setText("中国上市");
            quanqiu_type.setVisibility(View.VISIBLE);
        }else{
            quanqiu_type.setVisibility(View.GONE);
        }

        quanqiu_englistname.setText(item.getEnglishname());
        // The text is the fixed label followed by the originator company; StringBuffer appends a
        // null company as the four letters null.
        SpannableStringBuilder builder = new SpannableStringBuilder(new StringBuffer("原研单位：").append(item.getOriginatorcompany()).toString());
        // The label is 5 characters, so the first span colors [0,5) with c_66 and the second
        // colors from 5 to the end with c_33. For example, a 10-character company gives 15
        // characters with spans [0,5) and [5,15). EXCLUSIVE_EXCLUSIVE keeps text inserted at a
        // span's edge out of that span.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "原研单位：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "原研单位：".length(), new StringBuffer("原研单位：").append(item.getOriginatorcompany()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        quanqiu_name.setText(builder);
        quanqiu_vaule.setText(builder);

        // A non-empty picture URL is loaded with the default drawable as the error image. A null
        // or empty URL skips the network and loads the default drawable directly.
        if (!TextUtils.isEmpty(item.getStructpicture())) {
            Picasso.with(mContext).load(item.getStructpicture()).error(R.drawable.icon_default).into(quanqiu_img);
        } else {
            // The scale type is set only in this branch; the URL branch leaves whatever scale type
            // the view already has.
            quanqiu_img.setScaleType(ImageView.ScaleType.CENTER);
            Picasso.with(mContext).load(R.drawable.icon_default).error(R.drawable.icon_default).into(quanqiu_img);
        }
    }
}
