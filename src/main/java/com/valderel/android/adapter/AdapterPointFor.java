/*
 * Binds one points-exchange log entry: title, status text, add time and a "+N天" day count. It then
 * colours the row by whether the entry is still in time. In-time rows get a two-colour title and
 * separate colours for the status and time texts; other rows put all four texts in the c_c3
 * colour.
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
import com.valderel.android.modle.ScoreChangeLog;

public class AdapterPointFor extends ListBaseAdapter<ScoreChangeLog.DataBean.LogListBean> {


    public AdapterPointFor(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pointsfor_log;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ScoreChangeLog.DataBean.LogListBean model = getDataList().get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvTimeAdd = (TextView) holder.getView(R.id.tv_time_add);
        TextView tvTimeEnd = (TextView) holder.getView(R.id.tv_time_end);
        tvTitle.setText(model.getTitle());
        tvTimeAdd.setText(model.getTime_add());
        tvTimeEnd.setText(model.getTime_end());
        // This second setText replaces the end time set just above, so the view shows the day
        // count, e.g. vip_daystr "30" gives "+30天".
        tvTimeEnd.setText("+"+model.getVip_daystr()+"天");
        tvTime.setText(model.getStatus_str());

        if (model.getIs_intime() != 0) {

            // The spans split the title at its length minus five: characters before that take c_33
            // and the rest take c_52, e.g. a 12-character title splits at index 7. The title needs
            // at least five characters for these offsets.
            SpannableStringBuilder builder = new SpannableStringBuilder(model.getTitle());
            // the last five characters of the title are highlighted
            ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_33));
            builder.setSpan(span1, 0, model.getTitle().length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_52));
            builder.setSpan(span2, model.getTitle().length() - 5, model.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.c_33));
            tvTimeAdd.setTextColor(mContext.getResources().getColor(R.color.c_99));
            tvTimeEnd.setTextColor(mContext.getResources().getColor(R.color.c_99));
        } else {
            // Each branch sets every colour it uses on each bind, so a recycled row does not carry
            // the other state's colours.
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.c_c3));
            tvTimeAdd.setTextColor(mContext.getResources().getColor(R.color.c_c3));
            tvTimeEnd.setTextColor(mContext.getResources().getColor(R.color.c_c3));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.c_c3));
        }


    }
}
