/*
 * Keeps one content view and up to five state views, and show makes exactly one of the non-null
 * ones visible. State views come from a layout id or a view; each is added hidden and replaces the
 * earlier view of the same state. The text, image and click setters reach into whichever state
 * view is held at that moment, so they do nothing when called before the matching set…View. Every
 * show of a state view other than the content wraps it in a new BaseViewHolder and passes it, with
 * this layout, to the ConvertListener. All setters return this, so calls can be chained.
 */
package com.valderel.android.wight.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;

/**
 * Shows one of its views at a time: the content, or a loading, empty, error, network-error or
 * permission-denied view in its place. A tap on a state view goes to that state's listener.
 */
public class StateLayout extends FrameLayout {
    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View netErrorView;
    public View mPermissDeniedView;
    /**
     * Called on every showLoading, showEmpty, showError, showNetError or showPermissDenied whose
     * view is set, not on showContent.
     */
    private StateListener.ConvertListener convertListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A layout that holds one child from XML takes it as its content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child becomes content; any further XML children are not hidden or
        // shown by show.
        if (contentView == null && getChildCount() > 0) contentView = getChildAt(0);
    }

    public StateLayout setContentView(View view) {
        // Removing the old content keeps a single content child; passing null leaves no content at
        // all.
        if (contentView != null) removeView(contentView);
        contentView = view;
        // Unlike state views, content is added visible and sized to fill the layout.
        if (view != null) addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    private View inflate(int layoutId) {
        // A layout id of 0 gives null, and replace treats null as "keep the current view". The
        // view is not attached here; replace adds it.
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private View replace(View old, View view) {
        // Null keeps the old view, so these setters cannot clear a state.
        if (view == null) return old;
        if (old != null) removeView(old);
        // Hidden on arrival, so a new state view does not cover the content until its show call.
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public StateLayout setLoadingView(int layoutId) {
        return setLoadingView(inflate(layoutId));
    }

    public StateLayout setLoadingView(View view) {
        loadingView = replace(loadingView, view);
        return this;
    }

    public StateLayout setEmptyView(int layoutId) {
        return setEmptyView(inflate(layoutId));
    }

    public StateLayout setEmptyView(View view) {
        emptyView = replace(emptyView, view);
        return this;
    }

    public StateLayout setErrorView(int layoutId) {
        return setErrorView(inflate(layoutId));
    }

    public StateLayout setErrorView(View view) {
        errorView = replace(errorView, view);
        return this;
    }

    public StateLayout setNetErrorView(int layoutId) {
        return setNetErrorView(inflate(layoutId));
    }

    public StateLayout setNetErrorView(View view) {
        netErrorView = replace(netErrorView, view);
        return this;
    }

    public StateLayout setPermissDeniedView(int layoutId) {
        return setPermissDeniedView(inflate(layoutId));
    }

    public StateLayout setPermissDeniedView(View view) {
        mPermissDeniedView = replace(mPermissDeniedView, view);
        return this;
    }

    public View getEmptyView() {
        return emptyView;
    }

    private static void text(View state, int id, CharSequence text) {
        // A missing state view or a null text makes this a no-op, so setEmptyText before
        // setEmptyView has no effect.
        if (state == null || text == null) return;
        View v = state.findViewById(id);
        // If the id is absent or is not a TextView, nothing changes.
        if (v instanceof TextView) ((TextView) v).setText(text);
    }

    private static void image(View state, int id, int resId) {
        // A resource id of 0 is skipped, leaving the current image.
        if (state == null || resId == 0) return;
        View v = state.findViewById(id);
        if (v instanceof ImageView) ((ImageView) v).setImageResource(resId);
    }

    /** The loading view's first text shows the text. */
    public StateLayout setLoadingText(CharSequence text) {
        // Unlike the other text setters, there is no fixed id here: firstText searches the loading
        // view.
        TextView tv = firstText(loadingView);
        if (tv != null && text != null) tv.setText(text);
        return this;
    }

    private static TextView firstText(View view) {
        // Depth-first in child order, and any TextView subclass counts; a loading layout of a
        // ProgressBar followed by a TextView yields that TextView.
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = firstText(group.getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
    }

    public StateLayout setEmptyText(CharSequence text) {
        text(emptyView, R.id.tv_empty_state, text);
        return this;
    }

    public StateLayout setEmptyImage(int resId) {
        image(emptyView, R.id.iv_empty_state, resId);
        return this;
    }

    public StateLayout setErrorText(CharSequence text) {
        text(errorView, R.id.tv_error_state, text);
        return this;
    }

    public StateLayout setErrorImage(int resId) {
        image(errorView, R.id.iv_error_state, resId);
        return this;
    }

    public StateLayout setNetErrorText(CharSequence text) {
        // The network-error view uses the same ids as the error view, so one layout can serve
        // both.
        text(netErrorView, R.id.tv_error_state, text);
        return this;
    }

    public StateLayout setNetErrorImage(int resId) {
        image(netErrorView, R.id.iv_error_state, resId);
        return this;
    }

    public StateLayout setPermissDeniedText(CharSequence text) {
        text(mPermissDeniedView, R.id.tv_permiss_state, text);
        return this;
    }

    public StateLayout setPermissDeniedImage(int resId) {
        image(mPermissDeniedView, R.id.iv_permiss_state, resId);
        return this;
    }

    private static void click(View view, final StateListener.OnClickListener listener) {
        if (view == null) return;
        // A null listener clears any earlier one.
        if (listener == null) view.setOnClickListener(null);
        else view.setOnClickListener(listener::onClick);
    }

    public StateLayout setEmptyOnClickListener(StateListener.OnClickListener listener) {
        click(emptyView, listener);
        return this;
    }

    public StateLayout setErrorOnClickListener(StateListener.OnClickListener listener) {
        click(errorView, listener);
        return this;
    }

    public StateLayout setNetErrorOnClickListener(StateListener.OnClickListener listener) {
        click(netErrorView, listener);
        return this;
    }

    public StateLayout setPermissDeniedClickListener(StateListener.OnClickListener listener) {
        click(mPermissDeniedView, listener);
        return this;
    }

    public StateLayout setConvertListener(StateListener.ConvertListener listener) {
        convertListener = listener;
        return this;
    }

    private void show(View shown) {
        // Built on each call, so it holds the current fields; states never set are null and
        // skipped.
        View[] all = {contentView, loadingView, emptyView, errorView, netErrorView, mPermissDeniedView};
        for (View v : all) {
            // If the requested view is null, every non-null view is hidden and the layout shows
            // nothing; for example, showEmpty with no empty view set.
            if (v != null) v.setVisibility(v == shown ? VISIBLE : GONE);
        }
        // The holder is new on each show, so its cache of found children does not carry over;
        // convert runs after visibility is set.
        if (shown != null && shown != contentView && convertListener != null) {
            convertListener.convert(new BaseViewHolder(shown), this);
        }
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showNetError() {
        show(netErrorView);
    }

    public void showPermissDenied() {
        show(mPermissDeniedView);
    }

    public boolean isContentShowing() {
        // False when there is no content or the content is INVISIBLE or GONE.
        return contentView != null && contentView.getVisibility() == VISIBLE;
    }
}
