/*
 * Owns `mDataList`, the list every row reads from. The set, add, remove and clear methods change
 * it and send the matching RecyclerView notification. Rows are inflated from `getLayoutId` against
 * the parent without attaching, and binding goes straight to `onBindItemHolder`.
 */
package com.valderel.android.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a data list: a subclass names its row layout and binds a row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Created once and never reassigned; the setters copy into it, so the caller's collection is
     * never kept.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // The contents are copied, so a null list just leaves the adapter empty.
        if (list != null) mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /** Same as setDataList(Collection); its List type makes Kotlin's `adapter.dataList = list` work. */
    public void setDataList(List<T> list) {
        // The cast picks the `Collection` overload; without it this call would resolve to this
        // method and recurse without end.
        setDataList((Collection<T>) list);
    }

    public void addAll(Collection<T> list) {
        if (list == null) return;
        int start = mDataList.size();
        // The range starts at the old size: 10 rows plus 5 new ones are announced as inserted at
        // 10 to 14. An empty collection makes `addAll` return false, so no notice is sent.
        if (mDataList.addAll(list)) notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one now sit one index lower; removing row 2 of 6, for example,
        // re-binds rows 2 to 4, so rows that captured their position at bind time get the new one.
        // Removing the last row needs no such pass.
        if (position != mDataList.size()) notifyItemRangeChanged(position, mDataList.size() - position);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
