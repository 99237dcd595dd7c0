/*
 * Adapter that shows each search history string as-is in the row's single text view, with no
 * formatting.
 */
package com.valderel.android.adapter;

import android.content.Context;

import com.valderel.android.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends CommonAdapter<String> {

    public SearchHistoryAdapter(Context context, ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void setView(ViewHolder holder, int pos, String s) {
        holder.setTextView(R.id.tv_search_history, s);
    }
}
