// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with pull-to-refresh, load-more at the end, and header/footer rows from LRecyclerViewAdapter
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private float lastY = -1;
    private float pulled;
    private int scrolledX;
    private int scrolledY;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (getAdapter() instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) getAdapter()).spanFullRows(layout);
        }
    }

    /** Older callers hand a support-library layout manager: the same kind of androidx one takes its place. */
    public void setLayoutManager(android.support.v7.widget.RecyclerView.LayoutManager layout) {
        if (layout instanceof android.support.v7.widget.GridLayoutManager) {
            android.support.v7.widget.GridLayoutManager grid = (android.support.v7.widget.GridLayoutManager) layout;
            setLayoutManager(new GridLayoutManager(getContext(), grid.getSpanCount(), grid.getOrientation(), grid.getReverseLayout()));
        } else if (layout instanceof android.support.v7.widget.LinearLayoutManager) {
            android.support.v7.widget.LinearLayoutManager linear = (android.support.v7.widget.LinearLayoutManager) layout;
            setLayoutManager(new LinearLayoutManager(getContext(), linear.getOrientation(), linear.getReverseLayout()));
        } else {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter, boolean isCustom) {
        this.loadMoreFooter = loadMoreFooter;
        rowsChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        rowsChanged();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    /** Refreshes as a pull down does: the header row shows and the refresh listener is called. */
    public void refresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        loadingMore = false;
        scrollToPosition(0);
        if (refreshHeader != null) {
            refreshHeader.onRefreshing();
        }
        rowsChanged();
        refreshListener.onRefresh();
    }

    public void forceToRefresh() {
        refresh();
    }

    /** Ends a refresh or a load; pageSize is the count of rows the request brought. */
    public void refreshComplete(int pageSize) {
        boolean wasRefreshing = refreshing;
        refreshing = false;
        loadingMore = false;
        if (wasRefreshing && refreshHeader != null) {
            refreshHeader.refreshComplete();
            refreshHeader.onReset();
        }
        if (loadMoreFooter != null) {
            if (noMore) {
                loadMoreFooter.onNoMore();
            } else {
                loadMoreFooter.onComplete();
            }
        }
        if (wasRefreshing) {
            rowsChanged();
        }
    }

    /** With noMore set, reaching the end loads nothing more and the footer says so. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        if (loadMoreFooter != null) {
            if (noMore) {
                loadMoreFooter.onNoMore();
            } else {
                loadMoreFooter.onComplete();
            }
        }
    }

    boolean showsRefreshRow() {
        // The refresh row exists only while refreshing. In LRecyclerView it stays at position 0
        // with no height when idle, so here the row positions shift by one when a refresh starts
        // and again when it ends.
        return refreshing && refreshHeader != null && refreshHeader.getHeaderView() != null;
    }

    boolean showsLoadMoreRow() {
        return loadMoreEnabled && loadMoreFooter != null && loadMoreFooter.getFootView() != null;
    }

    IRefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    ILoadMoreFooter getLoadMoreFooter() {
        return loadMoreFooter;
    }

    private void rowsChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledX = Math.max(0, scrolledX + dx);
        scrolledY = Math.max(0, scrolledY + dy);
        if (scrollListener != null) {
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
            scrollListener.onScrolled(scrolledX, scrolledY);
        }
    }

    /** When the list comes to rest with its last row in sight, the next page is asked for. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loadMoreListener == null
                || refreshing || loadingMore || noMore) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        Adapter adapter = getAdapter();
        // Only linear and grid layouts load more here. LRecyclerView also finds the last visible
        // row of a staggered grid.
        if (!(layout instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (((LinearLayoutManager) layout).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loadingMore = true;
            if (loadMoreFooter != null) {
                loadMoreFooter.onLoading();
            }
            loadMoreListener.onLoadMore();
        }
    }

    /** A pull down from the top of the list, longer than a tenth of its height, refreshes it. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Nothing is drawn during the pull here. LRecyclerView's header row stretches with the
        // finger and starts the refresh once it is pulled past its own height.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!canScrollVertically(-1) && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pull = e.getActionMasked() == MotionEvent.ACTION_UP
                        && pullRefreshEnabled && pulled > Math.max(getHeight(), 1) / 10f;
                lastY = -1;
                pulled = 0;
                if (pull) {
                    refresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }
}
