/*
 * Records a timestamp per action key and reports whether five minutes (300000 ms) have passed
 * since it. The map is static, so every caller of the lazily created singleton shares the same
 * timestamps.
 */
package com.valderel.android.utils;

import java.util.HashMap;
import java.util.Map;

public class TimeOutUtil {


    private static TimeOutUtil instance;
    private static Map<Object, Long> timesMap = new HashMap<Object, Long>();

    private TimeOutUtil() {

    }

    public static TimeOutUtil getInstance() {
        if (instance == null) {
            instance = new TimeOutUtil();
        }
        return instance;
    }


    /**
     * 设置某个操作的时间戳
     */
    public void setTime(Object action, long timeInMill) {
        if (timesMap != null) {
            LogUtil.i("timeout", action.toString() + timeInMill);
            timesMap.put(action, timeInMill);
        }
    }

    /**
     * 判断是否超时
     */
    public boolean isTimeOut(Object action) {
        if (timesMap != null && timesMap.containsKey(action)) {
            // Time left in the window: a time set at 0 and checked at 200000 leaves 100000, so it
            // has not timed out. An action that was never set counts as timed out.
            long leftOffDuration = 300000L - (System.currentTimeMillis() - timesMap.get(action));
            LogUtil.i("timeout", timesMap.get(action) - 300000L + "");
            if ((leftOffDuration) <= 0) {
                return true;
            } else {
                return false;
            }

        }
        return true;
    }

}
