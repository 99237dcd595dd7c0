/*
 * Collects a style, an optional content view and item actions through setters or the Builder. It
 * builds its views lazily on the first show and positions its window on every show. build stacks
 * the content view and Normal actions in one white panel and Cancel actions in a second panel
 * below it, inside a root. layoutWindow then sets gravity, size, offset and dimming from the
 * style. The Popisdiss callback and any OnDismissListener are both reached through the one dismiss
 * listener installed in the constructor.
 */
package com.valderel.android.wight.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.wight.popwindow.view.PopAlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up window: a centred alert (PopAlert), a sheet from the bottom (PopUp) or a panel dropped
 * below an anchor or from the top (PopDown), showing a content view and/or a list of item actions.
 */
public class PopWindow extends Dialog {
    public enum PopWindowStyle { PopAlert, PopUp, PopDown }

    /** Told when the window has closed, however it was closed. */
    public interface Popisdiss {
        void popisdiess();
    }

    /**
     * PopAlert when no style is set.
     */
    private PopWindowStyle style = PopWindowStyle.PopAlert;
    private final List<PopItemAction> actions = new ArrayList<>();
    private View contentView;
    private View anchor;
    private boolean circleBackground;
    private boolean showLine = true;
    private boolean margin = true;
    private boolean match;
    private boolean upShadow;
    /**
     * Only addContentView and addItemAction clear this. The other setters change the built views
     * only if they run before the first build.
     */
    private boolean built;
    private Popisdiss popisdiss;
    private OnDismissListener dismissListener;

    public PopWindow(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Popisdiss is called before the OnDismissListener, and both run however the window is
        // closed.
        super.setOnDismissListener(dialog -> {
            if (popisdiss != null) popisdiss.popisdiess();
            if (dismissListener != null) dismissListener.onDismiss(dialog);
        });
    }

    public PopWindow setStyle(PopWindowStyle style) {
        this.style = style;
        return this;
    }

    public PopWindow addContentView(View view) {
        this.contentView = view;
        built = false;
        return this;
    }

    public PopWindow addItemAction(PopItemAction action) {
        actions.add(action);
        built = false;
        return this;
    }

    public PopWindow setIsShowCircleBackground(boolean show) {
        circleBackground = show;
        return this;
    }

    public PopWindow setIsShowLine(boolean show) {
        showLine = show;
        return this;
    }

    /** With false the panel spans the whole width, without side margins. */
    public void mIsMargin(boolean isMargin) {
        margin = isMargin;
    }

    /** Shade the screen around the panel. */
    public void mIsUpShadow(boolean shadow) {
        upShadow = shadow;
    }

    /** The panel takes the whole height. */
    public void isMatch() {
        match = true;
    }

    public void setPopisdiss(Popisdiss popisdiss) {
        this.popisdiss = popisdiss;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Stores the listener instead of replacing the one installed in the constructor, so
        // Popisdiss keeps being called.
        dismissListener = listener;
    }

    public boolean isShow() {
        return isShowing();
    }

    /** Shows a PopDown panel right below the anchor. */
    public void show(View anchor) {
        // The anchor is kept, so later calls to show() without an anchor still place a PopDown
        // panel below it.
        this.anchor = anchor;
        show();
    }

    @Override
    public void show() {
        if (!built) build();
        // Runs on every show, so a PopDown window follows the anchor if it has moved.
        layoutWindow();
        super.show();
    }

    private void build() {
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        PopAlertView panel = new PopAlertView(context, null);
        PopAlertView cancels = new PopAlertView(context, null);
        if (contentView != null) {
            // A view can have only one parent, so it is taken out of any earlier one first, for
            // example the panel of a previous build.
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            panel.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    match ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (final PopItemAction action : actions) {
            // Cancel-style actions go into their own panel; all others join the content panel.
            PopAlertView box = action.getStyle() == PopItemAction.PopItemStyle.Cancel ? cancels : panel;
            // A divider goes only between children. With a content view and two Normal actions,
            // each action gets one above it; the first Cancel action gets none.
            if (showLine && box.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xffe5e5e5);
                box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(context);
            item.setText(action.getText());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setTextColor(action.getStyle() == PopItemAction.PopItemStyle.Cancel ? 0xff999999 : 0xff333333);
            // The window closes first, and then the action's listener runs if there is one.
            item.setOnClickListener(v -> {
                dismiss();
                if (action.getListener() != null) action.getListener().onClick();
            });
            box.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp)));
        }
        PopAlertView root = new PopAlertView(context, null);
        // With match, the panel gets zero height and weight 1, so it takes all the height left
        // after the cancel panel.
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                match ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, match ? 1 : 0));
        panel.setBackground(background(dp));
        if (cancels.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * dp);
            cancels.setBackground(background(dp));
            root.addView(cancels, lp);
        }
        // 10 dp around the panels for PopUp and PopDown when margins are on; a PopAlert never gets
        // this padding.
        int pad = margin && style != PopWindowStyle.PopAlert ? (int) (10 * dp) : 0;
        root.setPadding(pad, pad, pad, pad);
        setContentView(root);
        built = true;
    }

    private GradientDrawable background(float dp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Rounded corners only when the circle background was asked for; otherwise the corners are
        // square.
        if (circleBackground) bg.setCornerRadius(10 * dp);
        return bg;
    }

    private void layoutWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = match ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // Reset on each show, so an earlier anchor offset does not carry over to a show without
        // one.
        lp.x = 0;
        lp.y = 0;
        switch (style) {
            case PopUp:
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case PopDown:
                lp.gravity = Gravity.TOP;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                if (anchor != null) {
                    int[] at = new int[2];
                    anchor.getLocationOnScreen(at);
                    // With TOP gravity, y counts down from the top: an anchor at 300 px on screen
                    // and 120 px high places the panel at 420.
                    lp.y = at[1] + anchor.getHeight();
                }
                break;
            default:
                lp.gravity = Gravity.CENTER;
                // An alert is 80% of the screen width, for example 864 px on a 1080 px screen.
                lp.width = (int) (screenWidth * 0.8f);
                break;
        }
        // The screen behind is dimmed at half strength for alerts, when upShadow is set, or when
        // there are item actions. Otherwise dimming is cleared, since an earlier show may have set
        // it.
        if (style == PopWindowStyle.PopAlert || upShadow || !actions.isEmpty()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = 0.5f;
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    /** Builds a {@link PopWindow}: style, content view, item actions, then create() or show(). */
    public static class Builder {
        /**
         * Every setter forwards to this one window, and create() and show() return it, so one
         * Builder yields one window.
         */
        private final PopWindow popWindow;

        public Builder(Context context) {
            popWindow = new PopWindow(context);
        }

        public Builder setStyle(PopWindowStyle style) {
            popWindow.setStyle(style);
            return this;
        }

        public Builder setView(View view) {
            popWindow.addContentView(view);
            return this;
        }

        public Builder addContentView(View view) {
            // Same as setView: both set the single content view, and a later call replaces the
            // earlier one.
            popWindow.addContentView(view);
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            popWindow.addItemAction(action);
            return this;
        }

        public Builder setIsShowCircleBackground(boolean show) {
            popWindow.setIsShowCircleBackground(show);
            return this;
        }

        public Builder setIsShowLine(boolean show) {
            popWindow.setIsShowLine(show);
            return this;
        }

        /** With false neither the back key nor a tap outside closes the window. */
        public Builder setCancel(boolean cancel) {
            popWindow.setCancelable(cancel);
            return this;
        }

        public PopWindow create() {
            return popWindow;
        }

        public PopWindow show() {
            popWindow.show();
            return popWindow;
        }

        public PopWindow show(View anchor) {
            popWindow.show(anchor);
            return popWindow;
        }
    }
}
