/*
 * Binds subscribed-data rows with a title, a label, a last-update time and an add time, and wires
 * two taps. The delete view reports the row's position to the registered onSwipeListener. A tap on
 * the row itself opens NewDetailAct for that article. Beyond the listener, the adapter holds no
 * state.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SubscribeModel;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;

public class AdapterSubsrcibeData extends ListBaseAdapter<SubscribeModel.DataBean.ResBean> {
    public interface onSwipeListener {
        void onDel(int pos);
    }

    /**
     * Must be set through setOnDelListener before any delete tap, because the click calls it
     * without a check.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnDelListener(onSwipeListener onDelListener) {
        mOnSwipeListener = onDelListener;
    }

    public AdapterSubsrcibeData(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsrcibe_data;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SubscribeModel.DataBean.ResBean resBean = getDataList().get(position);
        TextView title_tv = holder.getView(R.id.tv_title);
        TextView content_tv = holder.getView(R.id.tv_content);
        TextView up_time_tv = holder.getView(R.id.tv_up_time);
        TextView collection_time_tv = holder.getView(R.id.tv_collection_time);
        TextView del_tv = holder.getView(R.id.tv_del);

        title_tv.setText(resBean.getMe_title());
        collection_time_tv.setText(resBean.getAddtime());
        up_time_tv.setText(resBean.getLastuptime());
        content_tv.setText(resBean.getLabel());
        del_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row had when it was bound.
                mOnSwipeListener.onDel(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the article id as aid and isfrom set to 1.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity context.
                Intent intent = new Intent(mContext.getApplicationContext(), NewDetailAct.class);
                intent.putExtra("aid", resBean.getArt_id());
                intent.putExtra("isfrom", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
