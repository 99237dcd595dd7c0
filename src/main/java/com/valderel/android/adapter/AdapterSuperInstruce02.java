/*
 * Flat adapter for the nested lists inside AdapterSuperInstruce: each SuperModel2ITem row shows
 * only its title in the item_super_lv2 layout, while clicks and the item's href are handled by the
 * enclosing adapter.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.SuperModel2ITem;

public class AdapterSuperInstruce02 extends ListBaseAdapter<SuperModel2ITem> {

    public AdapterSuperInstruce02(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SuperModel2ITem item = getDataList().get(position);
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(item.getTitle());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_super_lv2;
    }
}
