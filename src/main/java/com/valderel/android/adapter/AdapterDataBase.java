/*
 * Shows each group entry of a database navigation list as a single line of text in the
 * item_data_base row layout.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.NavDBModel;

public class AdapterDataBase extends ListBaseAdapter<NavDBModel.DataBean.GroupListBean.GroupBean> {

    public AdapterDataBase(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_data_base;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_text = (TextView) holder.getView(R.id.tv_text);
        // Reads the base adapter's mDataList directly by position and shows only the entry's
        // label.
        tv_text.setText(mDataList.get(position).getLabel());
    }
}
