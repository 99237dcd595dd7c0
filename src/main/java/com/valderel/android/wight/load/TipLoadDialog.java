/*
 * Shows a rounded dark box, centred on screen, holding either a spinner or a text mark above a
 * message. setMsgAndType picks what is shown and stores the type. show() reads that type and, for
 * success, failure and info, posts a delayed dismiss on the main thread, so setMsgAndType has to
 * come before show(). The dismiss listener installed in the constructor cancels that pending post
 * and then tells the caller's DismissListener.
 */
package com.valderel.android.wight.load;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred tip: a spinner with a message while work runs (types 1 and 5, closed by the
 * caller), or a success (2), failure (3) or info (4) mark with a message that closes itself.
 */
public class TipLoadDialog extends Dialog {
    public static final int ICON_TYPE_LOADING = 1;
    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;
    public static final int ICON_TYPE_INFO = 4;
    public static final int ICON_TYPE_LOADING2 = 5;
    /**
     * Milliseconds a success, failure or info tip stays up before it closes itself.
     */
    private static final long TIP_DURATION = 1500;

    public interface DismissListener {
        void onDimissListener();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the post that show() made.
     */
    private final Runnable autoDismiss = this::dismiss;
    private final ProgressBar progress;
    private final TextView mark;
    private final TextView message;
    private int type = ICON_TYPE_LOADING;
    private DismissListener dismissListener;

    public TipLoadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xcc000000);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        progress = new ProgressBar(context);
        mark = new TextView(context);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(28);
        mark.setGravity(Gravity.CENTER);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, (int) (8 * dp), 0, 0);
        box.addView(progress);
        box.addView(mark);
        box.addView(message);
        setContentView(box);
        Window window = getWindow();
        // A transparent window background leaves only the rounded box visible.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        super.setOnDismissListener(d -> {
            // Drops a pending auto-close so it cannot close the dialog after a later show().
            handler.removeCallbacks(autoDismiss);
            if (dismissListener != null) dismissListener.onDimissListener();
        });
    }

    public TipLoadDialog setMsgAndType(String msg, int type) {
        this.type = type;
        message.setText(msg);
        // Types 1 and 5 show the spinner and hide the mark; any other type shows the mark instead.
        boolean loading = type == ICON_TYPE_LOADING || type == ICON_TYPE_LOADING2;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mark.setVisibility(loading ? View.GONE : View.VISIBLE);
        // Success and failure each get their own mark; every other type, including unknown values,
        // gets "!".
        mark.setText(type == ICON_TYPE_SUCCESS ? "\u2713" : type == ICON_TYPE_FAIL ? "\u2715" : "!");
        return this;
    }

    /** No dimming of the screen behind the tip. */
    public TipLoadDialog setNoShadowTheme() {
        Window window = getWindow();
        if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Clears any earlier timer, so showing again restarts the full duration instead of keeping
        // an older deadline.
        handler.removeCallbacks(autoDismiss);
        // Loading types are never closed here; the caller has to dismiss them.
        if (type == ICON_TYPE_SUCCESS || type == ICON_TYPE_FAIL || type == ICON_TYPE_INFO) {
            handler.postDelayed(autoDismiss, TIP_DURATION);
        }
    }
}
