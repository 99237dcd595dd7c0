/*
 * Adds paged loading to a ListView. The view listens to its own scrolling and records the item
 * count and how far the user has scrolled. When a scroll state change happens with the last row
 * visible and at least 20 rows present, it shows the footer spinner and, after 200 ms, asks the
 * OnRefresh listener for more data. The caller must then call an onRefreshComplete overload to
 * hide or drop the footer and clear the loading flag, or no further load starts. Lists of fewer
 * than 20 rows never load and lose the footer.
 */
package com.valderel.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valderel.android.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private View footerView;
    /**
     * Set when a load starts and cleared only by onRefreshComplete; while true, scroll events
     * cannot start another load.
     */
    private boolean isLoadding = false;
    /**
     * One past the index of the last visible row (first visible plus visible count), so it equals
     * totalCount when the final row is on screen; e.g. first 15 and 5 visible gives 20.
     */
    private int lastvisiable;
    private int totalCount;

    private OnRefresh onRefresh;
    private boolean enable = true;

    /**
     * Created with no looper argument, so it runs the listener on the thread that built the view,
     * after the delay posted in onScrollStateChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onRefresh.onRefresh();
        }
    };

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Hides the footer's lv_footer part until a load starts and registers this view as its own
     * scroll listener, so replacing the scroll listener from outside stops loading.
     */
    public void initView(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.list_footer_more, null);
        addFooterView(footerView);
        footerView.findViewById(R.id.lv_footer).setVisibility(GONE);
        setOnScrollListener(this);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (enable) {
            // The footer is re-added first if an earlier removal detached it, so the spinner has
            // somewhere to show.
            if (lastvisiable == totalCount && !isLoadding && totalCount >= 20) {
                if (getFooterViewsCount() == 0)
                    addFooterView(footerView);
                isLoadding = true;
                footerView.findViewById(R.id.lv_footer).setVisibility(VISIBLE);
                // The listener is called through the handler 200 ms later rather than directly
                // from the scroll callback.
                handler.sendEmptyMessageDelayed(0, 200);
            } else if (totalCount <= 20) {
                removeLoadingView();
            }
        } else {
            removeLoadingView();
        }

    }

    /**
     * Detaches only if a footer is attached; any exception from the removal is swallowed so scroll
     * callbacks keep running.
     */
    private void removeLoadingView() {
        try {
            if (getFooterViewsCount() > 0) {
                removeFooterView(footerView);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Cached for onScrollStateChanged, which receives no counts of its own.
        this.totalCount = totalItemCount;
        lastvisiable = firstVisibleItem + visibleItemCount;
        if (totalCount < 20) {
            removeLoadingView();
        }

    }

    /**
     * Hides the spinner but keeps the footer attached, so a later scroll to the end can load
     * again.
     */
    public void onRefreshComplete() {
        if (isLoadding) {
            footerView.findViewById(R.id.lv_footer).setVisibility(GONE);
            isLoadding = false;
        }
    }

    /**
     * With false nothing changes, so isLoadding stays true and no new load starts until the other
     * overload runs.
     */
    public void onRefreshComplete(boolean loadding) {
        if (isLoadding && loadding) {
            removeLoadingView();
            isLoadding = false;
        }
    }

    public interface OnRefresh {
        void onRefresh();
    }

    public void setListener(OnRefresh listener) {
        this.onRefresh = listener;
    }
}
