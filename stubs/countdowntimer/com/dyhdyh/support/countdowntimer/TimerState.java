// Stand-in for CountDownTimerSupport (com.dyhdyh.support.countdowntimer): the timer's states.
package com.dyhdyh.support.countdowntimer;

public enum TimerState {
    START, FINISH
}
