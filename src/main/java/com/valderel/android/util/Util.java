/*
 * Static Android helpers. They compute heights for fixed aspect ratios, start an AsyncTask on the
 * parallel pool, inject a key press from a background thread, and start a phone call through the
 * application context in App.app. Methods other than the two ratio helpers first offer the call to
 * PatchProxy and do nothing when it reports isSupported.
 */
package com.valderel.android.util;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valderel.android.base.App;

public class Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getScale16Than9Height(int width) {
        // 0.5625 is 9/16, so a width of 1920 gives 1080, with any fraction truncated.
        return (int) (((double) width) * 1.0d * 0.5625d);
    }

    public static int getScale4Than3Height(int width) {
        // Dividing by 4/3 truncates, so a width of 1200 gives 900.0000000000002, which becomes
        // 900.
        return (int) (((double) width) * 1.0d / 1.333333333333333d);
    }

    /**
     * On newer API levels the task runs on the shared thread pool, so it runs alongside other
     * tasks instead of queuing behind them on the default serial executor.
     */
    public static <Params> void multiThreadAsyncTask(AsyncTask<Params, ?, ?> asyncTask, Params... paramsArr) {
        if (!PatchProxy.proxy(new Object[]{asyncTask, paramsArr}, (Object) null, changeQuickRedirect, true, 5394, new Class[]{AsyncTask.class, Object[].class}, Void.TYPE).isSupported) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                asyncTask.execute(paramsArr);
            } else {
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paramsArr);
            }
        }
    }

    public static void sendKey(final int keyCode) {
        if (!PatchProxy.proxy(new Object[]{new Integer(keyCode)}, (Object) null, changeQuickRedirect, true, 5395, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Instrumentation refuses to send key events from the main thread, so the key press
            // runs on a new thread and the caller does not wait for it.
            new Thread() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5397, new Class[0], Void.TYPE).isSupported) {
                        try {
                            new Instrumentation().sendKeyDownUpSync(keyCode);
                        } catch (Exception e) {
                            // Failures are only printed, and the caller gets no signal.
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * The string is appended to "tel:" unchanged, so a null value dials "tel:null". ACTION_CALL
     * places the call directly and needs the CALL_PHONE permission.
     */
    public static void call(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 5396, new Class[]{String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + str));
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.app.startActivity(intent);
        }
    }
}
