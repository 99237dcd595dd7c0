package com.valderel.android;

import android.app.Activity;
import android.view.WindowManagerGlobal;

import com.valderel.android.base.App;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ActivityController;

/**
 * base.App as the tests run it (robolectric.properties): after each test, the replies to the requests it left on
 * their way land in it, not in the next test, where they would reach its screens after its state was reset.
 */
public class TestApp extends App implements TestLifecycleApplication {
    private static final List<ActivityController<?>> countdownScreens = new ArrayList<>();

    /**
     * The screen, destroyed after the test: that stops the 60-second code countdown (util.CountdownTask, a background
     * thread) it starts, whose ticks would else lay out its views while Robolectric sets up a later test.
     */
    public static <T extends Activity> T destroyedAfterTest(ActivityController<T> screen) {
        countdownScreens.add(screen);
        return screen.get();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (ActivityController<?> screen : countdownScreens) {
            screen.destroy();
        }
        countdownScreens.clear();
        Wait.quiet();
        // Work still running on other threads may change the views; without windows they lay nothing out, which would
        // fail a later test while Robolectric sets it up.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }
}
