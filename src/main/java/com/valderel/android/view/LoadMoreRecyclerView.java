/*
 * Wraps any RecyclerView adapter so that, while the footer is enabled, one footer row is appended
 * after the data. A scroll listener installed at construction calls onLoadMore once that last
 * position is visible, marks the view as loading and shows the footer spinner. The caller reports
 * the outcome through onLoadMoreComplete. It either puts error or end text in the footer, or it
 * updates the footer flag, refreshes the wrapper and clears the loading flag so the next load can
 * fire. setAdapter must run before scrolling or completion calls, since both use the wrapper.
 */
package com.valderel.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderel.android.R;

public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Last visible position when the latest load was triggered; onLoadMoreComplete fills it in if
     * it is still 0.
     */
    private int mLoadMorePosition;

    /**
     * getItemViewType only ever returns TYPE_NORMAL or TYPE_FOOTER.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_HEADER = 1;
    public static int TYPE_FOOTER = 2;

    /**
     * 是否允许刷新
     */
    public boolean mIsFooterEnable = false;


    /**
     * Wrapper handed to the superclass; getAdapter returns it instead of the caller's adapter, so
     * notifications sent through getAdapter reach the wrapper.
     */
    private AutoLoadAdapter mAutoLoadAdapter;

    /**
     * True from a trigger until onLoadMoreComplete takes its refresh path; blocks repeated
     * triggers.
     */
    private boolean mIsLoading = false;
    private LoadMoreListener mLoadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All four must hold, including positive dy, so scrolling back toward the top
                // never triggers a load.
                if (mLoadMoreListener != null && mIsFooterEnable && !mIsLoading && dy > 0) {
                    int lastVisiblePosition = getLastVisiablePosition();
                    int total = mAutoLoadAdapter.getItemCount();
                    // With the footer enabled, the count is data plus one, so this fires when the
                    // footer row appears; e.g. 10 data rows give total 11 and last visible
                    // position 10.
                    if (lastVisiblePosition + 1 == total) {
                        // The flag is set before the callback, so a listener that completes
                        // synchronously can still clear it through onLoadMoreComplete.
                        setLoading(true);
                        mLoadMorePosition = lastVisiblePosition;
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }
        });

    }

    /**
     * Only LinearLayoutManager and its subclasses report the real last visible row; for other
     * managers the last item index is used, so any qualifying scroll triggers.
     */
    private int getLastVisiablePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else {
            position = getLayoutManager().getItemCount() - 1;
        }
        return position;
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter keeps the previous wrapper, which is still passed to the superclass.
        if (adapter != null)
            mAutoLoadAdapter = new AutoLoadAdapter(adapter);
        super.setAdapter(mAutoLoadAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return mAutoLoadAdapter;
    }


    /**
     * Passes data rows to the wrapped adapter with unchanged positions and serves the footer row
     * itself, since the footer is always last.
     */
    public class AutoLoadAdapter extends Adapter<ViewHolder> {
        /**
         * Holder from the most recent footer creation; the outer view switches footer states
         * through it, and it is null until the footer row has been created.
         */
        private FooterViewHolder footerViewHolder;
        private Adapter mDataAdapter;

        public AutoLoadAdapter(Adapter adapter) {
            mDataAdapter = adapter;
        }

        public FooterViewHolder getFooter() {
            return footerViewHolder;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder;
            if (viewType == LoadMoreRecyclerView.TYPE_FOOTER) {
                footerViewHolder = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_more, parent, false));
                viewHolder = footerViewHolder;
            } else {
                // Data rows always arrive here with TYPE_NORMAL as viewType, because
                // getItemViewType does not consult the wrapped adapter.
                viewHolder = mDataAdapter.onCreateViewHolder(parent, viewType);
            }
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // TYPE_HEADER is never returned by getItemViewType, so in practice only the footer is
            // skipped.
            if (type != LoadMoreRecyclerView.TYPE_FOOTER && type != LoadMoreRecyclerView.TYPE_HEADER) {
                mDataAdapter.onBindViewHolder(holder, position);
            }
        }


        @Override
        public int getItemViewType(int position) {
            // The last position is the footer only while enabled; e.g. 10 data rows give count 11
            // and position 10 the footer type.
            int footerPosition = getItemCount() - 1;
            return (footerPosition == position && mIsFooterEnable) ? LoadMoreRecyclerView.TYPE_FOOTER : LoadMoreRecyclerView.TYPE_NORMAL;
        }


        @Override
        public int getItemCount() {
            int count = mDataAdapter.getItemCount();
            if (mIsFooterEnable) {
                count = count + 1;
            }
            return count;
        }

        public class FooterViewHolder extends ViewHolder {

            private View mRootView;


            public FooterViewHolder(View itemView) {
                super(itemView);
                mRootView = itemView;
                // Tapping the message asks the listener again and returns the footer to its
                // spinner; mIsLoading is left as it was.
                mRootView.findViewById(R.id.error).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMore();
                        }
                        FooterViewHolder.this.showLoadingView();
                    }
                });
            }


            /**
             * With a message, canRetry decides whether the retry suffix is added or the view is
             * made unclickable. A null message reveals whatever text the error view already holds.
             * The more view and progress bar are hidden in every case.
             */
            public void showError(String message, boolean canRetry) {
                if (message != null) {
                    TextView mTextView = (TextView) mRootView.findViewById(R.id.error);
                    if (canRetry) {
                        mTextView.setText(message + ",点击重试");
                    } else {
                        mTextView.setText(message);
                        (mRootView.findViewById(R.id.error)).setClickable(false);
                    }
                    mTextView.setVisibility(View.VISIBLE);
                } else {
                    mRootView.findViewById(R.id.error).setVisibility(View.VISIBLE);
                }
                mRootView.findViewById(R.id.more).setVisibility(View.INVISIBLE);
                mRootView.findViewById(R.id.progress).setVisibility(View.INVISIBLE);
            }

            /**
             * Shows the more view and, if a message is given, shows it in the error text; the
             * spinner is hidden.
             */
            public void showMessage(String message) {
                mRootView.findViewById(R.id.error).setVisibility(View.INVISIBLE);
                mRootView.findViewById(R.id.more).setVisibility(View.VISIBLE);
                if (message != null) {
                    ((TextView) mRootView.findViewById(R.id.error)).setText(message);
                    mRootView.findViewById(R.id.error).setVisibility(View.VISIBLE);
                }
                mRootView.findViewById(R.id.progress).setVisibility(View.INVISIBLE);
            }

            /**
             * The error text is hidden and replaced with the loading label, so a later
             * showError(null, ...) shows that label.
             */
            public void showLoadingView() {
                mRootView.findViewById(R.id.error).setVisibility(View.INVISIBLE);
                mRootView.findViewById(R.id.more).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
                ((TextView) mRootView.findViewById(R.id.error)).setText("加载中...");
            }

        }
    }

    public void setAutoLoadEnable(boolean autoload) {
        mIsFooterEnable = autoload;
    }


    /**
     * Resets the footer to its spinner even when called with false.
     */
    public void setLoading(boolean loading) {
        mIsLoading = loading;
        mAutoLoadAdapter.getFooter().showLoadingView();
    }


    public void onLoadMoreComplete(boolean enableLoadMore) {
        onLoadMoreComplete(enableLoadMore, false);
    }


    public void onLoadMoreComplete(boolean enableLoadMore, boolean showError) {
        onLoadMoreComplete(enableLoadMore, showError, null);
    }


    /**
     * With showError, the footer shows the error and mIsLoading stays true. With no more data and
     * a footer, the end text is shown unclickable and mIsLoading also stays set. Otherwise,
     * including no more data before any footer exists, the flag is applied, the wrapper refreshed
     * and loading cleared.
     */
    public void onLoadMoreComplete(boolean enableLoadMore, boolean showError, String errorMessage) {
        if (showError) {
            mAutoLoadAdapter.getFooter().showError(errorMessage, enableLoadMore);
        } else {
            if (!enableLoadMore && mAutoLoadAdapter.getFooter() != null) {
                mAutoLoadAdapter.getFooter().showError("已加载完所有数据", enableLoadMore);
            } else {
                if (mLoadMorePosition == 0) {
                    mLoadMorePosition = getLastVisiablePosition();
                }
                // Passing false here drops the footer from getItemCount before the change is
                // reported.
                setAutoLoadEnable(enableLoadMore);
                RecyclerView.Adapter adapter = getAdapter();
                // A full refresh, so the footer row added or removed and any new data rows are all
                // rebound.
                adapter.notifyDataSetChanged();
                mIsLoading = false;
            }
        }
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

}
