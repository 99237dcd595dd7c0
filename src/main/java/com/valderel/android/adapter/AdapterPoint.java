/*
 * Binds rows to the item_points layout with a String data list, but onBindItemHolder leaves every
 * row as inflated, so no view ever shows its string.
 */
package com.valderel.android.adapter;

import android.content.Context;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;

public class AdapterPoint extends ListBaseAdapter<String> {
    public AdapterPoint(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_points;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
    }


}
