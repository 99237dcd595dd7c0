/*
 * Contract for a list item that can expand to child items.
 */
package com.valderel.android.adapter.base;

import java.util.List;

public interface IExpandable<T> {
    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
