// Stand-in for LRecyclerView (com.github.jdsjlzx): the pull-to-refresh header row, shown while the list refreshes
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    /** The row shown on top of the list while it refreshes. */
    View getHeaderView();

    /** The list starts refreshing. */
    void onRefreshing();

    /** The refresh is over; the row is taken away next. */
    void refreshComplete();

    /** Back to the idle state. */
    void onReset();
}
