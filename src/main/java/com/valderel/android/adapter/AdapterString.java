/*
 * Shows a plain list of strings, one per item_data_base row, setting each string as the text of
 * tv_text. The list base adapter provides the data list and calls the bind for each position.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;

public class AdapterString extends ListBaseAdapter<String> {

    public AdapterString(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_base;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
            String str = getDataList().get(position);
            TextView tv_text = (TextView)holder.getView(R.id.tv_text);
        tv_text.setText(str);
    }
}
