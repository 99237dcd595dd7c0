package com.valderel.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valderel.server.FakeServer;

import java.util.concurrent.Callable;

/** Runs the main looper while the app's background requests to the backend stand-in come back. */
public final class Wait {
    private Wait() {
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the main looper until the backend stand-in has answered everything asked and nothing more came for 200 ms,
     * counted from this call at the earliest: a request the app has only begun to send has not reached it yet.
     */
    public static void quiet() {
        long start = System.currentTimeMillis();
        until(() -> FakeServer.shared().quietFor(200) && System.currentTimeMillis() - start >= 200);
    }
}
