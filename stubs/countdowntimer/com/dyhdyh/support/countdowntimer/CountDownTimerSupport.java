// Stand-in for CountDownTimerSupport (com.dyhdyh.support.countdowntimer): a start/stop countdown on android.os.CountDownTimer.
package com.dyhdyh.support.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;
    private TimerState state = TimerState.FINISH;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) timer.cancel();
        state = TimerState.START;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                state = TimerState.FINISH;
                timer = null;
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    /** Cancels the countdown without calling onFinish. */
    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
        state = TimerState.FINISH;
    }

    public boolean isStart() {
        return state == TimerState.START;
    }

    public TimerState getTimerState() {
        return state;
    }
}
