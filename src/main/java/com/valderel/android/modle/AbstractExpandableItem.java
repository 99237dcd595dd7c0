/*
 * Implements IExpandable with a plain flag and a child list that is created on the first
 * addSubItem call. Until then getSubItems returns null. After that it returns the live list
 * itself, so edits made through it change the row.
 */
package com.valderel.android.modle;

import com.valderel.android.adapter.base.IExpandable;
import java.util.ArrayList;
import java.util.List;

// Base of two-level list rows: holds its sub-rows and whether the row is open.
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
