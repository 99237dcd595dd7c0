/*
 * Subclasses register one layout per item type with `addItemType`. `getItemViewType` reads each
 * item's type, and `onCreateViewHolder` inflates the layout registered for it. Closed expandable
 * rows keep their children outside `mDataList`: `expand` splices them in after the row, and
 * `collapse` takes them and any open descendants out again. Each reports the change as a range
 * notice or as a full refresh.
 */
package com.valderel.android.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter whose rows have several layouts (one per item type) and whose
 * {@link IExpandable} rows open and close their sub-items in place.
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends ListBaseAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int type, int layoutResId) {
        // Every type the data can hold must be registered before rows are created. An unregistered
        // type gets 0 from `layouts`, which is not a layout id, so inflation fails.
        layouts.put(type, layoutResId);
    }

    @Override
    public int getLayoutId() {
        // Not used here, because `onCreateViewHolder` is overridden to pick the layout by type.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(mInflater.inflate(layouts.get(viewType), parent, false));
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /** Inserts the sub-items of the expandable row at position after it; answers how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        IExpandable<T> item = expandable(position);
        if (item == null || item.isExpanded()) return 0;
        item.setExpanded(true);
        List<T> subs = item.getSubItems();
        int count = subs == null ? 0 : subs.size();
        // Sub-items go right after the row: expanding row 2 with three subs puts them at 3, 4 and
        // 5 and pushes the old row 3 to 6. Subs of those subs are not added, even when a sub is
        // already marked expanded.
        if (count > 0) mDataList.addAll(position + 1, subs);
        if (animate) {
            notifyItemChanged(position);
            // The row is redrawn for its new state, and `count` rows are announced as inserted;
            // with a count of 0 the insert notice covers nothing.
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    /** Removes the shown sub-items (and theirs) of the expandable row at position; answers how many. */
    public int collapse(int position, boolean animate) {
        IExpandable<T> item = expandable(position);
        if (item == null || !item.isExpanded()) return 0;
        // Removed rows are counted before notifying, so `notifyItemRangeRemoved` gets the true
        // span, open descendants included.
        int count = removeSubs(position, item);
        item.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    private int removeSubs(int position, IExpandable<T> item) {
        List<T> subs = item.getSubItems();
        if (subs == null) return 0;
        int removed = 0;
        // Each sub is located with `indexOf` at the moment of removal, so earlier removals leave
        // no stale index. `indexOf` uses `equals`, so equal items resolve to the first one in the
        // list.
        for (int i = subs.size() - 1; i >= 0; i--) {
            T sub = subs.get(i);
            int at = mDataList.indexOf(sub);
            // A sub that is not shown in the list is skipped and not counted.
            if (at < 0) continue;
            // An open sub first has its own shown subs removed and is marked closed, so expanding
            // it later inserts its subs afresh.
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                removed += removeSubs(at, (IExpandable<T>) sub);
                ((IExpandable) sub).setExpanded(false);
            }
            mDataList.remove(at);
            removed++;
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private IExpandable<T> expandable(int position) {
        // Out-of-range positions and items that are not `IExpandable` give null. `expand` and
        // `collapse` turn that null into a return of 0 with no notification.
        if (position < 0 || position >= mDataList.size()) return null;
        T item = mDataList.get(position);
        return item instanceof IExpandable ? (IExpandable<T>) item : null;
    }
}
