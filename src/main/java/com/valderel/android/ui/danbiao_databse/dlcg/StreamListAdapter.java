/*
 * Binds each stream-selection Data entry to one three-column row, showing its name, type and
 * status from left to right.
 */
package com.valderel.android.ui.danbiao_databse.dlcg;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.dlcg.DlcgStreamSelectionListModel;

class StreamListAdapter extends BaseMultiAdapter<DlcgStreamSelectionListModel.Data> {

    public StreamListAdapter(Context context) {
        super(context);
        // Only item type 0 is registered, so every row inflates dlcg_stream_list_item.
        addItemType(0, R.layout.dlcg_stream_list_item);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_left = holder.getView(R.id.tv_left);
        TextView tv_center = holder.getView(R.id.tv_center);
        TextView tv_right = holder.getView(R.id.tv_right);
        // position indexes getDataList directly, so it must lie within the list's size.
        DlcgStreamSelectionListModel.Data d = getDataList().get(position);
        tv_left.setText(d.getName());
        tv_center.setText(d.getType());
        tv_right.setText(d.getStatus());



    }
}
