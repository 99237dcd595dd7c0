/*
 * Adapts RegistDataBaseDetailModel.DataBean items to item_database_detail rows through
 * ListBaseAdapter, which supplies the data list and the holder's view lookups. Binding fetches the
 * entity and the tv_name and tv_vaule views for each position.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.RegistDataBaseDetailModel;

public class AdapterRegistDataBaseDetail extends ListBaseAdapter<RegistDataBaseDetailModel.DataBean> {

    public AdapterRegistDataBaseDetail(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RegistDataBaseDetailModel.DataBean entity = getDataList().get(position);
        TextView tv_left = ((TextView) holder.getView(R.id.tv_name));
        TextView tv_right = ((TextView) holder.getView(R.id.tv_vaule));
    }
}
