/*
 * Feeds a dropdown from a plain string array that the caller replaces through `setArray`. The
 * filter never narrows the array, so the widget shows exactly the last array set.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

/**
 * Suggestions of an auto-complete box: shows every suggestion it was given, as they came.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * This array is never null: the constructor and `setArray` both turn null into an empty array,
     * so `getCount` and `getView` need no null check.
     */
    private String[] array;

    public AutoCompleteAdapter(Context context, String[] array) {
        this.context = context;
        this.array = array == null ? new String[0] : array;
    }

    public void setArray(String[] array) {
        this.array = array == null ? new String[0] : array;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return array.length;
    }

    @Override
    public String getItem(int position) {
        return array[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and cast to `TextView`. A new row comes from the
        // platform's one-line dropdown layout, whose root is a `TextView`.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        tv.setText(array[position]);
        return tv;
    }

    /** The suggestions come matched already, so the filter keeps them all. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is ignored, and the results always hold the whole current array.
                // For example, typing "ab" with the array {"abc", "xyz"} still offers both.
                results.values = array;
                results.count = array.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This only refreshes the list. `results.values` is not read back, because
                // `getView` reads `array` directly.
                notifyDataSetChanged();
            }
        };
    }
}
