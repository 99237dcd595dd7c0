/*
 * Shows a two-button dialog whose content view displays a caller-supplied tip. The confirm button
 * runs an optional callback and then closes the dialog, while the cancel button only closes it.
 * Views are looked up and wired in onCreate, so the tip and callback must come in through the
 * constructor before the dialog is first shown; nothing updates the text later.
 */
package com.valderel.android.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;

public class PermissionDialog extends Dialog {

    private TextView tv_cancel, tv_sure, tv_content;
    private String tip;
    private PermissionDialogOnclick permissionDialogOnclick;

    /**
     * Leaves tip and the callback null, so the content view gets null text and confirm only
     * dismisses.
     */
    public PermissionDialog(Context context) {
        super(context);

    }

    public PermissionDialog(Context context, String tip, PermissionDialogOnclick permissionDialogOnclick) {
        super(context);
        this.tip = tip;
        this.permissionDialogOnclick = permissionDialogOnclick;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog);
        this.getWindow().setBackgroundDrawableResource(R.drawable.circle_white_litter_shape);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(tip);
        tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog work without a callback; dismiss follows the
                // callback, so the callback runs while the dialog is still showing.
                if (permissionDialogOnclick != null) {
                    permissionDialogOnclick.onClick();
                }
                dismiss();
            }
        });
    }
}
