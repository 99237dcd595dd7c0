/*
 * Load-more footer for a recycler list. The list drives it through onLoading, onComplete, onNoMore
 * and onReset, and the footer shows a spinner, an end-of-list message, a network-error message, or
 * nothing. Each message view lives in a ViewStub that is inflated the first time its state is
 * shown and afterwards only toggled. Loading is applied at once, while other states are applied
 * one second later. A delayed Normal is dropped if another load began in the meantime, so the
 * spinner stays up across back-to-back loads.
 */
package com.valderel.android.wight;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.view.LoadingFooter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.R;

public class CoustomLoad extends RelativeLayout implements ILoadMoreFooter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AVLoadingIndicatorView mProgressView;
    private TextView mNoMoreText;
    private TextView mNoNetWorkText;
    private View mLoadingView;
    private View mNetworkErrorView;
    private View mTheEndView;
    /**
     * The state currently displayed. The two-argument setState compares against it and ignores
     * repeats.
     */
    private LoadingFooter.State mState = LoadingFooter.State.Normal;
    /**
     * A color resource id passed to getColor, not a color value. The same holds for
     * hintColorBackground.
     */
    private int hintColor = R.color.c_c6;
    /**
     * When null, the end view keeps the text from its layout.
     */
    private String nomore;
    private int hintColorBackground = R.color.c_ef;
    /**
     * Counts started loads so that a delayed Normal can tell whether a newer load has begun since
     * it was scheduled.
     */
    private int mLoadingSeq;

    public CoustomLoad(Context context) {
        super(context);
        init();
    }

    public CoustomLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoustomLoad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The no-argument Handler used in setState binds to the calling
     * thread's Looper, so the footer must be created and driven on a Looper thread such as the UI
     * thread.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.layout_recyview_footer_coustom, this);
        setOnClickListener(null);
        // This schedules a delayed Normal, which has no visible effect because mState already
        // starts as Normal.
        onReset();
    }

    /**
     * Takes a resource id. It is used only when the network-error state is shown.
     */
    public void setHintTextColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public void setHintBackgroundColor(int hintColor) {
        this.hintColorBackground = hintColor;
    }


    /**
     * Read only when the end view is first inflated, so later calls do not change text that is
     * already showing.
     */
    public void setNoMoreText(String nomore) {
        this.nomore = nomore;
    }

    public LoadingFooter.State getState() {
        return mState;
    }

    /**
     * Routes every public state change. Loading takes effect at once; any other state is posted to
     * run after 1000 ms.
     */
    private void setState(final LoadingFooter.State status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 5412, new Class[]{LoadingFooter.State.class}, Void.TYPE).isSupported) {
            return;
        }
        if (status != LoadingFooter.State.Loading) {
            // Records which load this change belongs to.
            final int seq = mLoadingSeq;
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5419, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // For example, onLoading sets the counter to 1 and onComplete schedules Normal
                    // with 1. If onLoading runs again within a second, the counter becomes 2, so
                    // the pending Normal is skipped. NoMore and NetWorkError are applied
                    // regardless of the counter.
                    if (status == LoadingFooter.State.Normal && seq != mLoadingSeq) {
                        return;
                    }
                    setState(status, true);
                }
            }, 1000);
        } else {
            // The counter is bumped before the state is applied, which invalidates any Normal
            // still pending.
            mLoadingSeq++;
            setState(status, true);
        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onComplete();
    }

    @Override
    public void onLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setState(LoadingFooter.State.Normal);
    }

    @Override
    public void onNoMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setState(LoadingFooter.State.NoMore);
    }

    @Override
    public View getFootView() {
        return this;
    }

    private void setState(LoadingFooter.State state, boolean showView) {
        if (PatchProxy.proxy(new Object[]{state, new Byte(showView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5417, new Class[]{LoadingFooter.State.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A repeated state does nothing, so views are never re-shown or re-inflated for it.
        if (mState == state) {
            return;
        }
        this.mState = state;
        switch (state) {
            case Loading:
                setOnClickListener(null);
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(View.GONE);
                }
                if (mNetworkErrorView != null) {
                    mNetworkErrorView.setVisibility(View.GONE);
                }
                // A ViewStub can be inflated only once because it replaces itself in the
                // hierarchy, so the inflated view and its children are cached in fields.
                if (mLoadingView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.loading_viewstub);
                    mLoadingView = stub.inflate();
                    mProgressView = mLoadingView.findViewById(R.id.loading_progressbar);
                    mProgressView.setIndicatorId(0);
                    mProgressView.setIndicatorColor(Color.GRAY);
                }
                // All shown callers pass true, so the loading view becomes visible.
                mLoadingView.setVisibility(showView ? View.VISIBLE : View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case NetWorkError:
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(View.GONE);
                }
                // The message text and color are set on every entry into this state, so a changed
                // hintColor takes effect the next time the state is shown.
                if (mNetworkErrorView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.network_error_viewstub);
                    mNetworkErrorView = stub.inflate();
                    mNoNetWorkText = mNetworkErrorView.findViewById(R.id.network_error_text);
                } else {
                    mNetworkErrorView.setVisibility(View.VISIBLE);
                }
                mNetworkErrorView.setVisibility(showView ? View.VISIBLE : View.GONE);
                mNoNetWorkText.setText(getResources().getString(R.string.list_footer_network_error));
                mNoNetWorkText.setTextColor(getResources().getColor(hintColor));
                break;
            case Normal:
                // Normal only hides whichever views have already been inflated.
                setOnClickListener(null);
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(View.GONE);
                }
                if (mNetworkErrorView != null) {
                    mNetworkErrorView.setVisibility(View.GONE);
                }
                break;
            case NoMore:
                setOnClickListener(null);
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mNetworkErrorView != null) {
                    mNetworkErrorView.setVisibility(View.GONE);
                }
                if (mTheEndView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.end_viewstub);
                    mTheEndView = stub.inflate();
                    mNoMoreText = mTheEndView.findViewById(R.id.loading_end_text);
                    // A custom end text is applied once, right after inflation.
                    if (nomore != null) {
                        mNoMoreText.setText(nomore);
                    }
                } else {
                    mTheEndView.setVisibility(View.VISIBLE);
                }
                mTheEndView.setVisibility(View.VISIBLE);
                // The background is reapplied on each entry, so setHintBackgroundColor affects the
                // next time NoMore is shown.
                mTheEndView.setBackgroundColor(getResources().getColor(hintColorBackground));
                break;
            default:
                break;
        }
    }

    public enum State {
        Normal, NoMore, Loading, NetWorkError;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
