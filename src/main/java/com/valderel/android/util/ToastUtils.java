/*
 * Every call ends in show, which returns without showing anything when the context or the message
 * is null; the other methods only pick a duration or resolve text first.
 */
package com.valderel.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers. A null context shows nothing.
 */
public class ToastUtils {

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        // The resource overload checks context itself because context.getText would fail on a null
        // context before show's check runs.
        if (context != null) {
            show(context, context.getText(resId), Toast.LENGTH_LONG);
        }
    }

    public static void show(Context context, CharSequence msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
