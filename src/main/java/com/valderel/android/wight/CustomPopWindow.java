/*
 * Wraps a focusable PopupWindow sized to its content; PopupWindowBuilder collects the settings and
 * copies them into the private fields in create(). Showing can lower the host activity window's
 * alpha. The window's dismiss listener restores alpha to 1 and then calls the caller's listener,
 * and dimming applies only when the context is an Activity.
 */
package com.valderel.android.wight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A pop-up window dropped below an anchor, closing on a tap outside; it can dim the screen behind it.
 */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener onDismissListener;

    private CustomPopWindow(Context context, View view) {
        this.context = context;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable and outside touch enabled on a focusable window, a tap
        // outside closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, whether through dissmiss(), a tap outside or back; it reads
        // onDismissListener at that moment, so a listener copied in by create() is used.
        popupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Dims before showing; the default 0.7 leaves the activity 70% opaque behind the popup.
        if (backgroundDark) setWindowAlpha(bgDarkAlpha);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * Setting a new OnDismissListener on the returned window replaces the one that restores the
     * window alpha.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private void setWindowAlpha(float alpha) {
        // A context that is not an Activity has no window to dim, so both dimming and restoring
        // are skipped.
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // Each create() builds a new window, and the view must be set beforehand because the
            // PopupWindow is built around it.
            CustomPopWindow pop = new CustomPopWindow(context, view);
            pop.backgroundDark = backgroundDark;
            pop.bgDarkAlpha = bgDarkAlpha;
            pop.onDismissListener = onDismissListener;
            return pop;
        }
    }
}
