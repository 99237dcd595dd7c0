/*
 * Keeps one static list of live BaseActivity instances so that the app can finish every registered
 * screen and then end its own process in a single call.
 */
package com.valderel.android;

import com.valderel.android.activity.BaseActivity;

import java.util.ArrayList;

public class AppManager {
    public static ArrayList<BaseActivity> activityList = new ArrayList<BaseActivity>();

    public static void addActivity(BaseActivity activity) {
        // The contains check means each activity is held at most once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(BaseActivity activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    public static void exit() {
        if (activityList.size() > 0) {
            for (BaseActivity activity : activityList) {
                if (activity != null)
                    activity.finishWithNoAnimation();
            }
            // The process is killed only when the list is not empty; with no registered
            // activities, exit does nothing.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
