package com.valderel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.ui.comprehensive_search_result.ComprehensiveSearchReultAct;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.ui.set.SetAct;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user on a 360 x 740 dp phone, by touch from the launcher: the guide, the agreement, the registration, then
 * each tab of the main screen and the screens one or two touches away. Every screen on the way prints its views'
 * places and sizes (and leaves a picture in target/walk); each control on it (a view that takes taps or input) must
 * have a size, lie on the screen (after scrolling to it) and get the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {

    @Test
    public void aNewUserReachesEachTabAndItsFirstScreensByTouch() throws Exception {
        TestLogin.server();
        Views.enableClicks();
        Activity guide = launch();
        touch(check("guide", guide.getWindow().getDecorView()), R.id.activity_guidepage_intomain);
        Dialog agreement = ShadowDialog.getLatestDialog();
        touch(check("agreement", agreement.getWindow().getDecorView()), R.id.tv_comfir);
        touch(check("privacy", guide.getWindow().getDecorView()), R.id.tv_konw);
        open("register", guide, Regist_Act.class);

        MainAct main = (MainAct) open("main", launch(), MainAct.class);
        View home = main.getWindow().getDecorView();
        touch(home, R.id.rl_to_sou_suo);
        open("search", main, ComprehensiveSearchReultAct.class);
        touch(home, R.id.tab_rb_2);
        touch(home, Views.row(check("information", home), "新版药品目录发布"));
        open("news", main, NewDetailAct.class);
        touch(home, R.id.tab_rb_database);
        touch(home, Views.row(check("database", home), "药品注册与受理"));
        open("database search", main, CommonDBSearchBaseAct.class);
        touch(home, R.id.tab_rb_3);
        touch(check("login gate", ShadowDialog.getLatestDialog().getWindow().getDecorView()), R.id.tv_comfir);
        open("login", main, Login_Act.class);
        touch(home, R.id.tab_rb_4);
        touch(check("mine", home), R.id.mess_ralete3);
        open("settings", main, SetAct.class);
        touch(home, R.id.tv_login);
        assertEquals(Login_Act.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the launcher as the app's icon does; the guide goes on by itself when it is not the first start. */
    private static Activity launch() throws ClassNotFoundException {
        Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** Opens the screen that the activity started last (it must be of the given class) and checks it. */
    private static Activity open(String name, Activity from, Class<? extends Activity> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, i).setup().get();
        check(name, a.getWindow().getDecorView());
        return a;
    }

    /** Prints the screen's views, saves its picture, and checks each control on it. */
    private static View check(String name, View root) {
        idle();
        System.out.println("== " + name);
        print(root, 1);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target/walk").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/walk/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        controls(root, root, name);
        return root;
    }

    private static void controls(View root, View v, String screen) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() != View.NO_ID && (v.isClickable() || v instanceof EditText) && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            reach(root, v, screen);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                controls(root, ((ViewGroup) v).getChildAt(i), screen);
            }
        }
    }

    /** Scrolls to the view as a user does, then asserts it has a size, lies on the screen and is the one a touch at its centre reaches. */
    private static float[] reach(View root, View v, String screen) {
        String what = screen + ": " + (v.getId() == View.NO_ID ? "row" : v.getResources().getResourceEntryName(v.getId()));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(what + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(what + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View hit = hit(root, x, y);
        while (hit != null && hit != v && hit.getParent() instanceof View) {
            hit = (View) hit.getParent(); // a part of the control that takes the touch itself
        }
        assertTrue(what + " is covered", hit == v);
        return new float[]{x, y};
    }

    /** The view that a touch at (x, y) of the window goes to: the topmost shown view there that takes touches. */
    private static View hit(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int[] at = new int[2];
                c.getLocationInWindow(at);
                if (c.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + c.getWidth() && y >= at[1] && y < at[1] + c.getHeight()) {
                    View h = hit(c, x, y);
                    if (h != null) {
                        return h;
                    }
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** Touches the view (found by id on the screen) at its centre with a finger: down, then up. */
    private static void touch(View root, int id) {
        touch(root, root.findViewById(id));
    }

    private static void touch(View root, View v) {
        float[] at = reach(root, v, "touch");
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at[0], at[1], 0));
        idle();
        Taps.nextTap();
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float d = v.getResources().getDisplayMetrics().density;
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (v.getId() > 0 && v.getId() >>> 24 == 0x7f ? "#" + v.getResources().getResourceEntryName(v.getId()) : "")
                + " " + Math.round(at[0] / d) + "," + Math.round(at[1] / d) + " " + Math.round(v.getWidth() / d) + "x" + Math.round(v.getHeight() / d) + "dp"
                + (v instanceof TextView && ((TextView) v).length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Wait.quiet();
    }
}
