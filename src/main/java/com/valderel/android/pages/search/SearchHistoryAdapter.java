/*
 * Binds each stored history keyword to the tv_search_history text view of the row layout passed
 * in; list handling is left to CommonAdapter.
 */
package com.valderel.android.pages.search;

import android.content.Context;

import com.valderel.android.R;
import com.valderel.android.adapter.CommonAdapter;
import com.valderel.android.adapter.ViewHolder;

import java.util.ArrayList;

public class SearchHistoryAdapter extends CommonAdapter<String> {
    public SearchHistoryAdapter(Context context, ArrayList<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setView(ViewHolder viewHolder, int position, String item) {
        viewHolder.setTextView(R.id.tv_search_history, item);
    }
}
