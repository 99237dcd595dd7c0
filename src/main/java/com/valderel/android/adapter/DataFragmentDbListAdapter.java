/*
 * List adapter for shortcut items that shows each item's name in the row's name text view; the
 * list and row layout id are passed unchanged to CommonAdapter.
 */
package com.valderel.android.adapter;

import android.content.Context;

import com.valderel.android.R;
import com.valderel.android.shortcut.ShortCut;

import java.util.ArrayList;

public class DataFragmentDbListAdapter extends CommonAdapter<ShortCut> {

    public DataFragmentDbListAdapter(Context context, ArrayList<ShortCut> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void setView(ViewHolder holder, int pos, ShortCut shortCut) {
        holder.setTextView(R.id.tv_name_item_db_list, shortCut.getName());
    }
}
