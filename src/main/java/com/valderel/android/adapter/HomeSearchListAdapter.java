/*
 * Backs a ListView with HomeSearchBean entries, each drawn as the platform one-line list item.
 * `setList` replaces the list and redraws.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderel.android.bean.HomeSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results by database: one row per database, with its hit count.
 */
public class HomeSearchListAdapter extends BaseAdapter {
    private final Context context;
    private List<HomeSearchBean> list;

    public HomeSearchListAdapter(Context context, List<HomeSearchBean> list) {
        this.context = context;
        // `list` is never null, since null here or in `setList` becomes an empty list. A given
        // list is kept rather than copied.
        this.list = list == null ? new ArrayList<HomeSearchBean>() : list;
    }

    public void setList(List<HomeSearchBean> list) {
        this.list = list == null ? new ArrayList<HomeSearchBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HomeSearchBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        HomeSearchBean bean = list.get(position);
        // The count sits in full-width parentheses: name "X" with count 12 shows "X（12）". A null
        // name shows as "null" through string concatenation.
        tv.setText(bean.name + "（" + bean.count + "）");
        return tv;
    }
}
