/*
 * Counts down once per second on an AsyncTask and passes each new value to the subclass through
 * timeChange on the main thread. start is ignored while a countdown is running, stop cancels the
 * current one, and a later start builds a fresh task.
 */
package com.valderel.android.util;

import android.os.AsyncTask;

/**
 * 计数器工具类
 * 内部采用AsyncTask来实现
 */
public abstract class CountdownTask {
    /**
     * Replaced on each accepted start, because an AsyncTask instance can be executed only once.
     */
    private CountdownTaskImp mCountdownTaskImp;//计时器AsyncTask对象

    public void start(long curCountTime) {
        // A new countdown begins only when no task exists, or when the previous one has finished
        // or been stopped.
        if(mCountdownTaskImp == null || !mCountdownTaskImp.isRunning) {
            mCountdownTaskImp = new CountdownTaskImp();
            Util.multiThreadAsyncTask(mCountdownTaskImp, new Long[]{curCountTime});
        }
    }

    public void stop() {
        if(mCountdownTaskImp != null) {
            mCountdownTaskImp.stop();
        }
    }

    public boolean isRunning() {
        return mCountdownTaskImp != null && mCountdownTaskImp.isRunning;
    }

    protected abstract void timeChange(long curCountTime);

    /**
     * 计时器的AsyncTask
     * 一个AsyncTask对象的执行只能调用一次execute()
     */
    private class CountdownTaskImp extends AsyncTask<Long, Long, Void> {
        private boolean isRunning;

        /**
         * cancel(true) interrupts the sleeping worker thread. Clearing isRunning is what ends the
         * loop and what lets start accept a new countdown.
         */
        private void stop() {
            if(!isCancelled()) {
                cancel(true);
            }

            isRunning = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread before doInBackground runs, so the loop condition is true on
            // its first check.
            isRunning = true;
        }

        @Override
        protected Void doInBackground(Long... params) {
            long curCountTime = params[0];
            // start(3) publishes 2 at once, then 1, 0 and -1 a second apart. The loop then exits
            // because -1 is below zero, so the last value reported is -1.
            while (isRunning && curCountTime >= 0) {
                curCountTime-- ;
                publishProgress(curCountTime);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt from stop is swallowed here; the loop still ends because stop
                    // has already cleared isRunning.
                    e.printStackTrace();
                }
            }

            isRunning = false;
            return null;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);

            // values holds the single number passed to publishProgress.
            timeChange(values[0]);
        }
    }
}
