/*
 * Wraps Android logging, toasts and alert dialogs so that each runs only when Config.debug is set;
 * lf is the one writer that always runs. The i and d variants append the caller's class, method,
 * file and line to the tag by reading the stack in getClassName.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.valderel.android.Config;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUtil {

    public static void checkThread(String TAG) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Reports through i, so getClassName names checkThread itself rather than its caller.
            i(TAG + " InMain ThreadCompose", TAG + " MainThread");
        } else {

            i(TAG + " Not in MainThread", TAG + " not MainThread");
        }
    }

    public static void e(String s) {
        e("error", s);
    }

    public static void e(String TAG, String s) {
        if (Config.debug) {
            // Prefixing an empty string turns a null message into the text null.
            Log.e(TAG, "" + s);
        }
    }

    public static void i(String TAG, String s) {
        if (Config.debug) {
            Log.i(TAG + "===" + getClassName(), "" + s);
        }

    }

    public static void t(Context context, String s) {
        if (Config.debug) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }

    }

    public static void d(String TAG, String s) {
        if (Config.debug) {
            Log.d(TAG + "== " + getClassName(), "" + s);
        }
    }

    private static String getClassName() {
        // Frame 0 is getClassName and frame 1 is i or d, so frame 2 is the code that called them;
        // calling this from any other depth names the wrong frame.
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
        String fullClassName = stackTraceElement.getClassName();
        int i = fullClassName.lastIndexOf(".");
        String className = fullClassName.substring(i + 1, fullClassName.length());
        String methodName = stackTraceElement.getMethodName();
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        return className + methodName + "(" + fileName + ":" + lineNumber + ")";
    }

    public static void dial(Context context, String s) {
        if (Config.debug) {
            // Shows a cancelable single-button alert whose OK button only dismisses it.
            AlertUtils.showAlert(context, s, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

    }

    public static void w(String TAG, String s) {
        if (Config.debug) {
            Log.w(TAG, "" + s);
        }
    }

    /**
     * Writes even when debug is off, and replaces the whole file on every call. If the valderel
     * folder does not exist, the open fails and the error is only printed.
     */
    public static void lf(String message) {
        File file = new File(Environment.getExternalStorageDirectory() + "/valderel/log.txt");
        DataOutputStream fos = null;
        try {
            fos = new DataOutputStream(new FileOutputStream(file));
            fos.write(message.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
