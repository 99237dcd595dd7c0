/*
 * Binds a list of plain strings into rows of the item_tishi layout. Each row's one text view is
 * set to the string at that row's position.
 */
package com.valderel.android;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;

public class AdapterHotSeachTi extends ListBaseAdapter<String> {
    public AdapterHotSeachTi(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tishi;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_text = holder.getView(R.id.tv_text);
        tv_text.setText(getDataList().get(position));
    }
}
