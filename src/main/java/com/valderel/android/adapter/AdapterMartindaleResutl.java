/*
 * Binds each ResBean of a result list into the item_martindale_database layout. The title is
 * getName, and three lines each pair a grey c_66 label with a dark c_33 value for getInn, getCas
 * and getType. Each line is a SpannableStringBuilder over label plus value, with end-exclusive
 * spans split at the label length.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.martindale_database.martindale_list.MartindaleDataBaseModel;

public class AdapterMartindaleResutl extends ListBaseAdapter<MartindaleDataBaseModel.DataBean.ListBean.ResBean>{
    public AdapterMartindaleResutl(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_martindale_database;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MartindaleDataBaseModel.DataBean.ListBean.ResBean item = getDataList().get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_text = holder.getView(R.id.tv_text);
        TextView tv_text_1 = holder.getView(R.id.tv_text_1);
        TextView tv_text_2 = holder.getView(R.id.tv_text_2);
        tv_name.setText(item.getName());
        // A null getInn is appended as the text null, and that text is coloured as the value.
        SpannableStringBuilder style2 = new SpannableStringBuilder(new StringBuffer("英文名：").append(item.getInn()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "英文名：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "英文名：".length(), new StringBuffer("英文名：").append(item.getInn()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(style2);
        // This label is five characters, so for a seven-character value the text is 12 long, grey
        // covers 0–5 and dark covers 5–12.
        style2 = new SpannableStringBuilder(new StringBuffer("CAS号：").append(item.getCas()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "CAS号：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "CAS号：".length(), new StringBuffer("CAS号：").append(item.getCas()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text_1.setText(style2);
        // This label is six characters, counting its three spaces.
        style2 = new SpannableStringBuilder(new StringBuffer("类   别：").append(item.getType()).toString());
        // Unlike the two lines above, the dark span starts at index 5, one before the end of the
        // label, so it also covers the colon. The grey span over 0–6 is added afterwards, so both
        // spans cover that one character.
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "类   别：".length() - 1, new StringBuffer("类   别：").append(item.getType()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "类   别：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text_2.setText(style2);

    }

}
