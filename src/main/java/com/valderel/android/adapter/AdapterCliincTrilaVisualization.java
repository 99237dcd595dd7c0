/*
 * Binds each KeShiHuaHeadModel to a row with a name, a coloured total line and two optional text
 * fields. The data list and context come from ListBaseAdapter, and getLayoutId supplies the row
 * view to inflate.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.KeShiHuaHeadModel;

public class AdapterCliincTrilaVisualization extends ListBaseAdapter<KeShiHuaHeadModel> {
    public AdapterCliincTrilaVisualization(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_item_keshihua_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(R.id.name00);
        TextView name01 = (TextView) holder.getView(R.id.name01);
        TextView name02 = (TextView) holder.getView(R.id.name02);
        TextView name03 = (TextView) holder.getView(R.id.name03);
        KeShiHuaHeadModel itemBean = getDataList().get(position);
        String start = "总计  ";
        // end is where the number stops: the 4-character prefix plus the number's text. For
        // example, num 12 gives "总计  12", so end is 6 and the full string "总计  12 个" has length 8.
        int end = new StringBuffer().append(start).append(itemBean.getNum()).toString().length();
        String comment = new StringBuffer().append(start).append(itemBean.getNum()).append(" 个").toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(comment);
        // The hard-coded 4 is the length of the prefix, which is two characters and two spaces. If
        // the prefix changes, this span and the next one must change with it.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the number gets the accent colour; the text before and after it gets c_33.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_ed)), 4, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33)), end, comment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        name.setText(itemBean.getName());
        name01.setText(builder);

        // A null value hides the view. An empty string still shows it, with no text.
        if (itemBean.getNum2()!=null){
        name02.setText(itemBean.getNum2());
            name02.setVisibility(View.VISIBLE);
        }else {
            name02.setVisibility(View.GONE);
        }
        if (itemBean.getNum3()!=null){
        name03.setText(itemBean.getNum3());
            name03.setVisibility(View.VISIBLE);
        }else {
            name03.setVisibility(View.GONE);
        }

    }

}
