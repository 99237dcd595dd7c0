/*
 * Lists records in item_invition, one row each, showing each record's mobile value and its add
 * time as the model holds them.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.InvitionModel;

public class AdapterInvition extends ListBaseAdapter<InvitionModel.DataBean.ResBean> {


    public AdapterInvition(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invition;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // Both fields go to setText unchanged, so the row shows whatever strings the model holds,
        // empty ones included.
        InvitionModel.DataBean.ResBean dataBean= getDataList().get(position);
        TextView tv_mobile=(TextView) holder.getView(R.id.tv_mobile);
        TextView tv_time=(TextView) holder.getView(R.id.tv_time);
        tv_mobile.setText(dataBean.getMobile());
        tv_time.setText(dataBean.getAddtime());

    }
}
