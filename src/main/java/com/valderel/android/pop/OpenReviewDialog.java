/*
 * Shows a rating prompt dialog with three buttons and hands the tapped one to a ReviewCallback
 * before closing. onCreate wires each button to onClick, which maps the view id to onNext,
 * onReview or onRefusal and then dismisses the dialog.
 */
package com.valderel.android.pop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.valderel.android.R;

/**
 * 处理下一次提示 对话框
 */
public class OpenReviewDialog extends AppCompatDialog implements View.OnClickListener {
    private ReviewCallback callback;

    public OpenReviewDialog(Context context, ReviewCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_open_review);
        setTitle("给我们评个分");
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.refues).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.review).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Without a callback, any button tap only closes the dialog and reports nothing.
        if (callback == null) {
            this.dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.next:
                callback.onNext();
                break;
            case R.id.review:
                callback.onReview();
                break;
            case R.id.refues:
                callback.onRefusal();
                break;
        }
        // Reached for every id, including unmatched ones, so each tap fires at most one callback
        // and then closes the dialog.
        this.dismiss();
    }

    public interface ReviewCallback {
        void onRefusal();

        void onNext();

        void onReview();
    }
}
