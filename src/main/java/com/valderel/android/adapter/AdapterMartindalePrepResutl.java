/*
 * Binds each ResBean row into the item_martindale_database layout. The title shows getSbm, and two
 * lines each pair a grey c_66 label with a dark c_33 value, getZfm then getCsm. The third text
 * line stays hidden.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.MartindalePrepDataBaseModel;

public class AdapterMartindalePrepResutl extends ListBaseAdapter<MartindalePrepDataBaseModel.DataBean.ListBean.ResBean> {
    public AdapterMartindalePrepResutl(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_martindale_database;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MartindalePrepDataBaseModel.DataBean.ListBean.ResBean item = getDataList().get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_text = holder.getView(R.id.tv_text);
        TextView tv_text_1 = holder.getView(R.id.tv_text_1);
        TextView tv_text_2 = holder.getView(R.id.tv_text_2);
        // This row does not use the layout's third text line, so it is hidden on every bind,
        // recycled views included.
        tv_text_2.setVisibility(View.GONE);
        tv_name.setText(item.getSbm());
        // StringBuffer.append turns a null getZfm into the four letters null, which are then shown
        // and coloured like any other value.
        SpannableStringBuilder style2 = new SpannableStringBuilder(new StringBuffer("商标名：").append(item.getZfm()).toString());
        // Span ranges are end-exclusive. The label is four characters, so with a three-character
        // value the text is 7 long, grey covers 0–4 and dark covers 4–7.
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "商标名：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "商标名：".length(), new StringBuffer("商标名：").append(item.getZfm()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(style2);
        // Same two-span pattern with an eight-character label, so the dark value span starts at
        // index 8.
        style2 = new SpannableStringBuilder(new StringBuffer("厂商及别国缩写：").append(item.getCsm()).toString());
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_66)), 0, "厂商及别国缩写：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), "厂商及别国缩写：".length(), new StringBuffer("厂商及别国缩写：").append(item.getCsm()).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text_1.setText(style2);
    }

}
