package com.valderel.android;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** Test helpers of the orders, membership, points, invitation and leaflet tests: tap, find shown texts. */
public final class Taps {
    private Taps() {
    }

    /** Taps the view as a user does: after the pending main-thread work (ButterKnife drops a tap that comes before it), then runs what it posts. */
    public static void click(View v) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Lets the next tap pass the app's double-tap guard (FalseClickListener keeps the last id and time) and ButterKnife's
     * (a test that ends right after a tap leaves it closed for the next test: see Views.enableClicks).
     */
    public static void nextTap() {
        com.valderel.android.util.FalseClickListener.isFastDoubleClick(-1, 0);
        Views.enableClicks();
    }

    /** The first shown TextView whose text contains the part, or null. */
    public static TextView text(View v, String part) {
        return Views.first(v, t -> t.isShown() && t.getText().toString().contains(part));
    }

    public static TextView text(Activity a, String part) {
        return text(a.getWindow().getDecorView(), part);
    }

    /** The button (any view) of the list row that shows the text. */
    public static View inRow(Activity a, String part, int id) {
        return Views.rowOf(shows(a, part)).findViewById(id);
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text. */
    public static void tapRow(Activity a, String part) {
        click(Views.rowOf(shows(a, part)));
    }

    /** Waits until the activity shows a text containing the part, and returns it. */
    public static TextView shows(Activity a, String part) {
        Wait.until(() -> text(a, part) != null);
        return text(a, part);
    }
}
