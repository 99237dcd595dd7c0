package com.valderel.android.wight.state;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds a state view of {@link StateLayout} and finds its children once, for a ConvertListener.
 */
public class BaseViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
