// Stand-in for DialogUtil (com.hss01248.dialog): shows a caller's view as a sheet at the bottom of the screen
package com.hss01248.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows the view in an untitled Dialog at the screen bottom, full width, as tall as its content.
 */
public class StyledDialog {
    public static BottomSheet buildCustomBottomSheet(View contentView) {
        return new BottomSheet(contentView);
    }

    public static class BottomSheet {
        private final View contentView;

        BottomSheet(View contentView) {
            this.contentView = contentView;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(contentView.getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }
    }
}
