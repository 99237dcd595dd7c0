/*
 * Confirm/cancel dialog whose title, message, button labels and example-text visibility are stored
 * by setters and written into the views once, when onCreate runs. Setters must be called before
 * the dialog is first shown, because later calls only change fields and are not applied to views
 * that already exist. A click first runs the caller's listener, then closes the dialog unless the
 * rule given to setRule keeps it open.
 */
package com.valderel.android.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valderel.android.R;

public class PermissionExampleDialog extends Dialog {
    private TextView titleTv;
    private TextView messageTv;
    private Button yesBtn;
    private Button noBtn;
    public TextView exampleTv;
    private View verLineiew;
    private String yesStr, noStr;
    private String titleStr;
    private String messageStr;
    /**
     * Boxed so it can stay null; null and false both leave exampleTv as the layout defines it.
     */
    private Boolean isShowExample;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    // rules 1 and 2 keep the dialog open after a button click
    private int authRule = 0;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * A null label keeps any earlier label, but the listener is always replaced, so passing a null
     * listener leaves a button that only dismisses.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        noOnclickListener = onNoOnclickListener;
    }

    /**
     * Same contract as the no-button setter: a null label keeps the current text and the listener
     * is always overwritten.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        yesOnclickListener = onYesOnclickListener;

    }

    public PermissionExampleDialog(Context context) {
        super(context, R.style.XUpdate_Dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before initView looks up children, and initView must run
        // before initData and initEvent, which use those fields.
        setContentView(R.layout.permission_example_dialog);
        // Only outside taps are blocked; cancelability is not turned off, so the back key can
        // still cancel.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {


        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before any dismiss, so it sees the dialog still showing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                // With authRule 0, the default, or any value other than 1 or 2, the dialog closes;
                // with 1 or 2 the caller has to dismiss it.
                if (authRule != 1 && authRule != 2) {
                    dismiss();
                }

            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                if (authRule != 1 && authRule != 2) {
                    dismiss();
                }
            }
        });
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }

        if (messageStr != null) {
            messageTv.setText(messageStr);
        }

        if (yesStr != null) {
            yesBtn.setText(yesStr);
        }
        // Whether a cancel label was ever set decides if the second button and its divider show at
        // all; without one only the confirm button remains.
        if (noStr != null) {
            noBtn.setVisibility(View.VISIBLE);
            verLineiew.setVisibility(View.VISIBLE);
            noBtn.setText(noStr);

        } else {
            noBtn.setVisibility(View.GONE);
            verLineiew.setVisibility(View.GONE);
        }
        // Boolean.TRUE.equals tolerates a null flag without unboxing; nothing here hides the view
        // when the flag is false.
        if (Boolean.TRUE.equals(isShowExample)) {
            exampleTv.setVisibility(View.VISIBLE);
        }


    }


    private void initView() {
        titleTv = findViewById(R.id.tv_title);
        messageTv = findViewById(R.id.tv_message);
        verLineiew = findViewById(R.id.ver_line);
        yesBtn = findViewById(R.id.tv_sure);
        noBtn = findViewById(R.id.tv_cancel);
        exampleTv = findViewById(R.id.example);

    }

    /**
     * Called with a String, this overload only stores the text for initData and does not set the
     * window title.
     */
    public void setTitle(String titleStr) {
        this.titleStr = titleStr;

    }

    public void setMessage(String messageStr) {
        this.messageStr = messageStr;

    }

    public void setIsShowExample(Boolean isShowExample) {
        this.isShowExample = isShowExample;
    }

    /**
     * Read at click time, not at creation, so changing it while the dialog is showing affects the
     * next click.
     */
    public void setRule(int rule) {
        authRule = rule;
    }

}
