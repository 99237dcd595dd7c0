/*
 * Logs each uncaught exception's text and then passes it on to whichever handler was the default
 * when this one was built; register installs it as the new default.
 */
package com.valderel.android.base;

import android.util.Log;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;


    public MyCrashHandler() {
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("dev_user", "崩溃日志=" + throwable.toString());
        mUncaughtExceptionHandler.uncaughtException(thread, throwable);

    }

    public static  void register(){
        Thread.setDefaultUncaughtExceptionHandler(new MyCrashHandler());
    }
}
