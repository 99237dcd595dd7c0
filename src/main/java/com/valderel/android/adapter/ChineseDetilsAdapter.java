/*
 * Lists BcsUsaBean entries of ChineseChengPiModel in item_database_detail_ssp rows that have three
 * text views. The left view shows the name and the center view shows the bcs value. Tapping the
 * right view calls showPop with that row's bean. The Activity passed to the constructor is stored
 * next to the Context that ListBaseAdapter keeps.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.fda_database.fda_database_detail.ChineseChengPiModel;

public class ChineseDetilsAdapter extends ListBaseAdapter<ChineseChengPiModel.DataBean.GroupListBean.BcsUsaBean> {
    private   Activity activity;
    public ChineseDetilsAdapter(Context context,Activity mactivity) {
        super(context);
        activity=mactivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail_ssp;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ChineseChengPiModel.DataBean.GroupListBean.BcsUsaBean dataBean = getDataList().get(position);
        TextView tv_submissiontype = ((TextView) holder.getView(R.id.tv_left));
        TextView tv_submissionstatusdate = ((TextView) holder.getView(R.id.tv_cent));
        TextView tv_right = ((TextView) holder.getView(R.id.tv_right));
        tv_submissiontype.setText(dataBean.getName());
        tv_submissionstatusdate.setText(dataBean.getBcs());
        // The bean is final, so the listener captures the one bound at this position. Each rebind
        // replaces the previous listener, so a recycled row never reports an older bean.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(dataBean);
            }
        });
    }

    public void showPop(final ChineseChengPiModel.DataBean.GroupListBean.BcsUsaBean item) {

    }

}
