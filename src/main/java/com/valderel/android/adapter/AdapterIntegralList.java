/*
 * Shows one row per points history entry, copying its title, its time added and its points text
 * into item_intergrals.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.fragment.intergral.IntegralListModel;

public class AdapterIntegralList extends ListBaseAdapter<IntegralListModel.DataBean.ListBean> {


    public AdapterIntegralList(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_intergrals;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // Each row is read straight from the adapter's data list by position. No formatting is
        // applied, so the strings appear exactly as the model holds them.
        final IntegralListModel.DataBean.ListBean bean = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time_add = holder.getView(R.id.tv_time_add);
        TextView tv_points = (TextView) holder.getView(R.id.tv_points);
        tv_title.setText(bean.getTitle());
        tv_time_add.setText(bean.getTime_add());
        tv_points.setText(bean.getPoints());
    }
}
