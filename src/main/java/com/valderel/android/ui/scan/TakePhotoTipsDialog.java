/*
 * Shows a title-less dialog 280 dp wide, centred, with the circle_white_litter_shape drawable as
 * its background. The back key or a touch outside cancels it, and cancelling calls the listener
 * registered through setOnClickListener. Callers learn of the cancel through that same click
 * callback.
 */
package com.valderel.android.ui.scan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valderel.android.R;
import com.valderel.android.util.DensityUtil;

/**
 * 药品拍照提示框
 */

public class TakePhotoTipsDialog extends Dialog {

    private Context mContext;
    private View.OnClickListener mClickListener;

    public TakePhotoTipsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.take_photo_tips);
        initView();
    }

    /**
     * Returns this so the call can be chained after construction. The cancel handler reads the
     * field when the cancel happens, so a later call replaces the earlier listener.
     */
    public TakePhotoTipsDialog setOnClickListener(View.OnClickListener l) {
        this.mClickListener = l;
        return this;
    }

    private void initView() {
        Window window = getWindow();
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dp2px(mContext, 280);
        window.setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.drawable.circle_white_litter_shape);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The listener gets null rather than a view, so it must not dereference its
                // argument; with no listener set, cancelling just closes the dialog.
                if (mClickListener != null) mClickListener.onClick(null);
            }
        });
    }
}
