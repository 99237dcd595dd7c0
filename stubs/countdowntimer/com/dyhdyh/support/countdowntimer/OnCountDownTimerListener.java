// Stand-in for CountDownTimerSupport (com.dyhdyh.support.countdowntimer): told each tick and the finish.
package com.dyhdyh.support.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
