package com.valderel.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds shown texts in a view tree and taps list rows by their text. */
public final class Views {
    private Views() {
    }

    /**
     * Lets ButterKnife clicks through again: its DebouncingOnClickListener blocks every click until a
     * posted runnable runs, and a test that ends before the main looper runs it leaves clicks blocked.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first TextView in the tree that passes the test, or null. */
    public static TextView first(View v, java.util.function.Predicate<TextView> test) {
        if (v instanceof TextView && test.test((TextView) v)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = first(((ViewGroup) v).getChildAt(i), test);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first TextView showing exactly the text, or null. */
    public static TextView find(View v, String text) {
        return first(v, t -> text.equals(t.getText().toString()));
    }

    /** The first TextView whose text holds the part, or null. */
    public static TextView containing(View v, String part) {
        return first(v, t -> t.getText().toString().contains(part));
    }

    /** Lays the view out on a tall screen (1080 x 4000), so that a list lays out all its rows; returns the view. */
    public static View layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    /** Lays the list out and brings it to rest at its end, which asks for its next page; waits for the answer. */
    public static void loadMore(RecyclerView list) {
        layOut(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.quiet();
    }

    /** Asks for the list's next page while the stand-in answers the path with the code, then asks again with 200. */
    public static void loadMoreAfter(RecyclerView list, String path, int code) {
        com.valderel.server.FakeServer.shared().answerCode(path, code);
        loadMore(list);
        com.valderel.server.FakeServer.shared().answerCode(path, 200);
        loadMore(list);
    }

    /** Whether the list, laid out in full, shows a row text equal to the title. */
    public static boolean lists(RecyclerView list, String title) {
        return find(layOut(list), title) != null;
    }

    /** Every TextView's text in the tree, in order, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        first(v, t -> {
            out.append(t.getText()).append('|');
            return false;
        });
        return out.toString();
    }

    /** Whether some TextView in the view (or the activity's window) holds the text. */
    public static boolean shows(View v, String text) {
        return containing(v, text) != null;
    }

    public static boolean shows(android.app.Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The first WebView in the tree, or null. */
    public static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Taps the text as a finger does: the nearest view holding it that takes taps gets the click. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            if (!(v.getParent() instanceof View)) {
                throw new AssertionError("no view around \"" + text + "\" takes a tap");
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    public static View row(View root, String text) {
        return rowOf(find(root, text));
    }

    /** The list row (the child of a RecyclerView) that holds the view. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text. */
    public static void tapRow(View root, String text) {
        row(root, text).performClick();
    }
}
