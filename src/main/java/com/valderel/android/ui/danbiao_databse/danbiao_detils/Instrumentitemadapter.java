/*
 * Shows a list of strings, one per row, each in the item_vaule text of adapter_insetrument_item.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;

public class Instrumentitemadapter extends ListBaseAdapter<String> {
    public Instrumentitemadapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every row uses this single layout, so there is only one view type.
        return R.layout.adapter_insetrument_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView item_vaule = holder.getView(R.id.item_vaule);
                // The row shows the list entry at its position, read from the adapter's data list
                // at bind time.
                item_vaule.setText(getDataList().get(position).toString());
    }
}
