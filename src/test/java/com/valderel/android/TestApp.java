package com.valderel.android;

import com.valderel.android.base.App;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * base.App as the tests run it (robolectric.properties): after each test, the replies to the requests it left on
 * their way land in it, not in the next test, where they would reach its screens after its state was reset.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Wait.quiet();
    }
}
