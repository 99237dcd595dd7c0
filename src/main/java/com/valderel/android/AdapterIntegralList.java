/*
 * Fills rows of the item_intergrals layout from a list of integral records, one record per row,
 * copying each record's title, time added and points into three text views.
 */
package com.valderel.android;

import android.content.Context;
import android.widget.TextView;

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

        // The record is looked up by position in the adapter's data list, so the position must lie
        // within that list or get throws IndexOutOfBoundsException.
        IntegralListModel.DataBean.ListBean item = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time_add = holder.getView(R.id.tv_time_add);
        TextView tv_points = holder.getView(R.id.tv_points);

        tv_title.setText(item.getTitle());
        tv_time_add.setText(item.getTime_add());
        tv_points.setText(item.getPoints());
    }
}
