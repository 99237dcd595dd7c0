/*
 * Shows a list of navigation entries as one line of text each, colouring a bracketed tag after the
 * title according to the entry's navlabel. It extends ListBaseAdapter, which holds the data list
 * and context and calls onBindItemHolder once per visible row with the row's holder.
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
import com.valderel.android.modle.NavDBModel;

public class AdapterDataNavComment extends ListBaseAdapter<NavDBModel.DataBean.GroupListBean.GroupBean>{


    public AdapterDataNavComment(Context context){
        super(context);
    }



    @Override
    public int getLayoutId() {
        return R.layout.adapter_database_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The entry comes from the base adapter's list by position, so the list must already hold
        // at least position + 1 items when a row is bound.
        NavDBModel.DataBean.GroupListBean.GroupBean shoulihaoBean = getDataList().get(position);
        TextView commenti_tv = holder.getView(R.id.commenti_tv);
        // Label 0 shows the bare title; labels 1, 2 and 3 each append a different three-character
        // tag and give it its own colour; any other value sets no text on this row.
        if(shoulihaoBean.getNavlabel() == 0){
            commenti_tv.setText(shoulihaoBean.getTitle());
        }else if(shoulihaoBean.getNavlabel() == 1){
            // The tag is exactly three characters, which is why the spans below split at length -
            // 3; for a title "Abc" the text has 6 characters, the title span covers 0 to 3 and the
            // tag span covers 3 to 6.
            StringBuffer sb = new StringBuffer(shoulihaoBean.getTitle()).append("【新】");
            SpannableStringBuilder style=new SpannableStringBuilder(sb.toString());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour to its own range, so the title colour and
            // the tag colour never bleed into each other.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0,sb.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_95)), sb.length()-3,sb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commenti_tv.setText(style);
        }else if(shoulihaoBean.getNavlabel() == 2){
            StringBuffer sb = new StringBuffer(shoulihaoBean.getTitle()).append("【热】");
            SpannableStringBuilder style=new SpannableStringBuilder(sb.toString());
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0,sb.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_e0)), sb.length()-3,sb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commenti_tv.setText(style);
        }else if(shoulihaoBean.getNavlabel() == 3){
            StringBuffer sb = new StringBuffer(shoulihaoBean.getTitle()).append("【荐】");
            SpannableStringBuilder style=new SpannableStringBuilder(sb.toString());
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0,sb.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_eb)), sb.length()-3,sb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commenti_tv.setText(style);
        }
    }
}
