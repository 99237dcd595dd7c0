/*
 * Watches the decor view's layouts and reports keyboard state only when it changes, starting from
 * hidden. The layout listener is not removed here, so it stays for as long as the decor view's
 * tree observer lives.
 */
package com.valderel.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard opens or closes over an activity, judged by the change of the
 * window's visible height.
 */
public class SoftKeyBoardUtil {

    public interface OnSoftKeyBoardListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    public static void addOnSoftKeyBoardListener(Activity activity, final OnSoftKeyBoardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // More than a quarter of the root hidden counts as shown: a 2000 px root with a
                // visible height of 1400 leaves 600, which is over 500.
                boolean nowShown = root.getHeight() - r.height() > root.getHeight() / 4;
                // Reporting only changes stops repeated layouts from calling the listener again
                // for the same state.
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.keyBoardShow();
                    } else {
                        listener.keyBoardHide();
                    }
                }
            }
        });
    }
}
