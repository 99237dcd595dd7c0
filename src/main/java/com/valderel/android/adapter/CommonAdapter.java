/*
 * Base for ListView adapters. `getView` gets a row holder from `ViewHolder`, which inflates
 * `layoutId` only when no recycled row is given, then passes the holder, position and item to the
 * subclass's `setView`.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list with one row layout; a subclass fills a row in setView.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // `mDatas` is never null, since null here or in `setList` becomes an empty list. A given
        // list is kept, not copied, so later changes to it show after `notifyDataSetChanged`.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    public void setList(List<T> list) {
        mDatas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        setView(holder, position, getItem(position));
        // Returns the holder's own root view, which is the recycled `convertView` when one was
        // passed.
        return holder.getConvertView();
    }

    public abstract void setView(ViewHolder holder, int position, T item);
}
