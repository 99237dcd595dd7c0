package com.valderel.android.pop;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the user that the function is for VIP members only.
 */
public class VIPAlertDialog extends AlertDialog {
    public VIPAlertDialog(Context context) {
        super(context);
        setTitle("提示");
        setMessage("该功能仅对VIP会员开放，请开通VIP会员后使用");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
