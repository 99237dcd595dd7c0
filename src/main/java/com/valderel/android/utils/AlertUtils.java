/*
 * Shows AlertDialogs through a chain of showAlert overloads, each filling in defaults and passing
 * on until the nine-argument version builds and shows the dialog. Shorter forms leave out the
 * negative and neutral buttons by passing null titles, and some fix cancelable to true. The
 * instance method openKitKatError instead uses the Context given to the constructor to show a
 * fixed dialog that either opens settings or closes the current activity.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valderel.android.activity.BaseActivity;
import com.valderel.android.activity.SettingActivity;

public class AlertUtils {

    /**
     * Used only by openKitKatError; it must be a BaseActivity, since that dialog's negative button
     * casts it to one.
     */
    private Context mContext;

    public AlertUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Positive button only; the null negative and neutral titles passed on mean those buttons are
     * skipped later.
     */
    public static void showAlert(final Context context,
                                 String message,
                                 String positiveTitle,
                                 final DialogInterface.OnClickListener positiveListener,
                                 boolean cancelable) {

        AlertUtils.showAlert(context, message, positiveTitle, positiveListener,
                null, null, cancelable);

    }

    public static void showAlert(final Context context,
                                 String message,
                                 String positiveTitle,
                                 final DialogInterface.OnClickListener positiveListener) {

        AlertUtils.showAlert(context, message, positiveTitle, positiveListener, true);

    }

    /**
     * Adds a negative button and forwards a null neutral title and listener, so at most two
     * buttons can appear.
     */
    public static void showAlert(final Context context,
                                 String message,
                                 String positiveTitle,
                                 final DialogInterface.OnClickListener positiveListener,
                                 String negativeTitle,
                                 final DialogInterface.OnClickListener negativeListener,
                                 boolean cancelable) {

        AlertUtils.showAlert(context, message, positiveTitle, positiveListener,
                negativeTitle, negativeListener, null, null, cancelable);

    }

    public static void showAlert(final Context context,
                                 String message,
                                 String positiveTitle,
                                 final DialogInterface.OnClickListener positiveListener,
                                 String negativeTitle,
                                 final DialogInterface.OnClickListener negativeListener) {


        AlertUtils.showAlert(context, message, positiveTitle, positiveListener, negativeTitle, negativeListener, true);

    }


    /**
     * 提示框
     *
     * @param context
     * @param message         提示框内容
     * @param positiveTitle   提示框积极按钮提示
     * @param positiveListener      点击积极按钮回应监听事件
     * @param negativeTitle   提示框消极按钮提示
     * @param negativeListener      点击消极按钮回应监听事件
     * @param neutralTitle    提示框中立按钮提示
     * @param neutralListener       点击中立按钮回应监听事件
     */
    public static void showAlert(final Context context,
                                 String message,
                                 String positiveTitle,
                                 final DialogInterface.OnClickListener positiveListener,
                                 String negativeTitle,
                                 final DialogInterface.OnClickListener negativeListener,
                                 String neutralTitle,
                                 final DialogInterface.OnClickListener neutralListener) {

        // Forwards with cancelable set to true.
        AlertUtils.showAlert(context, message, positiveTitle, positiveListener, negativeTitle, negativeListener,
                neutralTitle, neutralListener, true);

    }

    /**
     * 提示框
     *
     * @param context
     * @param message        提示框内容
     * @param positiveTitle  提示框积极按钮提示
     * @param positiveListener      点击积极按钮回应监听事件
     * @param negativeTitle  提示框消极按钮提示
     * @param negativeListener      点击消极按钮回应监听事件
     * @param neutralTitle   提示框中立按钮提示
     * @param neutralListener      点击中立按钮回应监听事件
     * @param cancelAble     是否可点击其他地方取消
     */
    public static void showAlert(final Context context,
                                 String message,
                                 String positiveTitle,
                                 final DialogInterface.OnClickListener positiveListener,
                                 String negativeTitle,
                                 final DialogInterface.OnClickListener negativeListener,
                                 String neutralTitle,
                                 final DialogInterface.OnClickListener neutralListener,
                                 boolean cancelAble) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An empty message returns before anything is shown and the builder above is dropped,
        // while a null message passes this check and yields a dialog with no message text.
        if (message != null && message.isEmpty()) {
            return;
        }

        // A button is added only when its title is non-null and non-empty; a listener whose title
        // fails this check is ignored.
        if (positiveTitle != null && !positiveTitle.isEmpty()) {
            builder.setPositiveButton(positiveTitle, positiveListener);
        }

        if (negativeTitle != null && !negativeTitle.isEmpty()) {
            builder.setNegativeButton(negativeTitle, negativeListener);
        }

        if (neutralTitle != null && !neutralTitle.isEmpty()) {
            builder.setNeutralButton(neutralTitle, neutralListener);
        }

        // Cancelable decides whether the dialog can be dismissed without pressing one of its
        // buttons, for example with the back key.
        builder.setCancelable(cancelAble);
        builder.setMessage(message);
        // The dialog is built and shown at once and not returned, so callers cannot dismiss it
        // except through its buttons or cancellation.
        builder.create().show();

    }


    /**
     * 由于安卓系统限制, 文件不能下载到外部储存, 请切换下载位置到内置储存
     */
    public void openKitKatError() {
        // Built from mContext rather than a parameter, so the constructor's Context is both the
        // dialog's owner and the activity that is finished later.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("由于安卓系统限制,文件不能下载到外置储存,请切换下载位置到内置储存")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the settings screen before dismissing, leaving the current
                        // activity in place.
                        SettingActivity.start(mContext);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses and then finishes the activity held in mContext; a Context
                        // that is not a BaseActivity throws ClassCastException here.
                        dialog.dismiss();
                        ((BaseActivity) mContext).finish();
                    }
                })
                .create();

        dialog.show();
    }

}
