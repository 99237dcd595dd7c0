/*
 * A FrameLayout that lays a built-in overlay (a spinner plus a message) or an inflated error
 * layout over its content children. startLoading, setMessage and setErrorLayout each pick one
 * state view and hand it to showOverlay, which shows that view, hides the other state view and
 * makes the content invisible. loadComplete passes null, which shows the content and hides both
 * state views.
 */
package com.valderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderel.android.R;

/**
 * Lays a loading spinner, a message (tap to retry) or an error layout over its content; the
 * content shows again when loading completes.
 */
public class StateLayout extends FrameLayout {
    public interface CallBack {
        void retry();
    }

    public interface Action {
        void action1();

        void action2();
    }

    private final LinearLayout overlay;
    private final ProgressBar progressBar;
    private final TextView messageTv;
    private View errorLayout;
    private CallBack callBack;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new LinearLayout(context);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        // A clickable overlay consumes taps, even when it has no retry listener.
        overlay.setClickable(true);
        progressBar = new ProgressBar(context);
        messageTv = new TextView(context);
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setTextColor(0xff999999);
        overlay.addView(progressBar);
        overlay.addView(messageTv);
        overlay.setVisibility(GONE);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void showOverlay(View shown) {
        // Added on first use instead of in the constructor, so it comes after any children added
        // from XML and draws above them.
        if (overlay.getParent() == null) addView(overlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == overlay || child == errorLayout;
            // For example, with content C, overlay O and error E and shown == E, E becomes
            // VISIBLE, O GONE and C INVISIBLE. With shown null, both state views are GONE and C is
            // VISIBLE. INVISIBLE keeps the content's space in the layout.
            child.setVisibility(isState ? (child == shown ? VISIBLE : GONE) : (shown == null ? VISIBLE : INVISIBLE));
        }
    }

    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
        messageTv.setText("加载中...");
        // Clears any retry listener left by an earlier message, so a tap while loading does
        // nothing.
        overlay.setOnClickListener(null);
        showOverlay(overlay);
    }

    public void loadComplete() {
        showOverlay(null);
    }

    public void setMessage(String message) {
        setMessage(message, true);
    }

    /** Shows the message in place of the content; with canRetry a tap on it retries. */
    public void setMessage(String message, boolean canRetry) {
        progressBar.setVisibility(GONE);
        messageTv.setText(canRetry ? message + "\n点击重试" : message);
        // The lambda reads callBack when tapped, so a callback set after the message still gets
        // the retry; with no callback the tap does nothing.
        overlay.setOnClickListener(canRetry ? v -> {
            if (callBack != null) callBack.retry();
        } : null);
        showOverlay(overlay);
    }

    /** Shows the layout in place of the content; its two buttons run the action's two steps. */
    public void setErrorLayout(int layoutId, final Action action) {
        // Only one error layout is kept: the previous one is removed before the new one is
        // inflated with this layout's params and added on top.
        if (errorLayout != null) removeView(errorLayout);
        errorLayout = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(errorLayout);
        View left = errorLayout.findViewById(R.id.btn_loading_feedback);
        View right = errorLayout.findViewById(R.id.btn_loading_publish);
        // Either button may be missing from the layout; action is called only when a present
        // button is clicked.
        if (left != null) left.setOnClickListener(v -> action.action1());
        if (right != null) right.setOnClickListener(v -> action.action2());
        showOverlay(errorLayout);
    }
}
