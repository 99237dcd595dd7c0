/*
 * Adapts TenderDataBase_DetailModel.DataBean items to item_database_detail rows through
 * ListBaseAdapter, which supplies the data list and the holder's view lookups. Binding fetches the
 * entity for each position together with the tv_name and tv_vaule views of the shared detail
 * layout.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.tender_database.tender_database_detail.TenderDataBase_DetailModel;

public class AdapterTenderDataBaseDetail extends ListBaseAdapter<TenderDataBase_DetailModel.DataBean> {

    public AdapterTenderDataBaseDetail(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TenderDataBase_DetailModel.DataBean entity = getDataList().get(position);
        TextView tv_left = ((TextView) holder.getView(R.id.tv_name));
        TextView tv_right = ((TextView) holder.getView(R.id.tv_vaule));
    }
}
