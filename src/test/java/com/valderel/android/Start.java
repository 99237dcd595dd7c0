package com.valderel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): base.App from the manifest, then the manifest's launcher with the backend stand-in running;
 * follows the activities the app starts and prints the one on top with the texts it shows. The first run shows the
 * guide; the user taps through it and accepts the agreement, then opens the app again, which shows the server's data.
 * Not a test: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class) // the manifest's, not the tests' TestApp
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + FakeServer.shared().url());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity top = launch();
        tap(top, "activity_guidepage_intomain");
        Dialog agreement = ShadowDialog.getLatestDialog();
        tap(agreement.getWindow().getDecorView(), "tv_comfir");
        tap(top, "tv_konw");
        for (Intent opened; (opened = shadowOf(top).getNextStartedActivity()) != null; ) {
            System.out.println("opens: " + opened.getComponent().getClassName());
        }
        System.out.println("agreement accepted; the app is opened again");
        launch();
    }

    private static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = null;
        for (int i = 0; i < 4 && intent != null; i++) {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("started: " + top.getClass().getName());
            settle(3000);
            intent = shadowOf(top).getNextStartedActivity();
        }
        System.out.println("on top: " + (top == null ? "nothing" : top.getClass().getName()));
        if (top != null) {
            print(top.getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        return top;
    }

    private static void tap(Object screen, String id) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        System.out.println("tap: " + id);
        root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName())).performClick();
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
