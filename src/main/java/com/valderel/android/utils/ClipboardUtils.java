/*
 * Puts text on the system clipboard as the primary clip, trimmed, with an empty label and the MIME
 * type text; a null text throws NullPointerException at trim.
 */
package com.valderel.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copy2Clipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = new ClipData("", new String[]{"text"}, new ClipData.Item(text.trim()));
        clipboard.setPrimaryClip(clip);
    }

}
