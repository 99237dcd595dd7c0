/*
 * Supplies the items and child views for the single-choice layouts and receives their selection
 * callbacks. onSelected gets (null, null) when the choice is cleared.
 */
package com.valderel.android.view.SingleChoiceFlowLayout;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleChoiceFlowLayoutAdapter<T> {

    private List<T> mDatas;

    public SingleChoiceFlowLayoutAdapter(List<T> data) {
        // A null list becomes an empty one, so getCounts returns 0 and no children are built.
        mDatas = data==null?new ArrayList<T>():data;
    }

    protected abstract View getView(ViewGroup parent, int position, T item);

    protected abstract void onSelected(View state,T data);
    protected int getCounts() {
        return mDatas.size();
    }

    protected T getItem(int position) {
        return mDatas.get(position);
    }
}
