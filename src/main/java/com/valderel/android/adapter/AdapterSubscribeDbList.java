/*
 * Binds each database entry of the subscription list to one row whose only content is the database
 * name in the title view. It adds no click handling and keeps no state of its own.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel;

public class AdapterSubscribeDbList extends ListBaseAdapter<SubscribeDBListModel.Data.Rssdblist> {

    public AdapterSubscribeDbList(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscribe_dblist_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SubscribeDBListModel.Data.Rssdblist data = getDataList().get(position);

        TextView title = holder.getView(R.id.title);
        title.setText(data.getDbname());
    }
}
