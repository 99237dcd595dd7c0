package com.valderel.android;

import android.widget.EditText;

import com.valderel.android.bean.User;
import com.valderel.android.db.AssertDatabaseManager;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.server.FakeServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The oldest app (activity/, pages/) in tests: a fresh start, and a login through its own LoginActivity. */
public final class OldApp {
    private OldApp() {
    }

    /** Resets the backend stand-in and drops the singletons that would keep the previous test's application (settings, shortcuts.db). */
    public static void fresh() {
        FakeServer.shared().reset();
        drop(PreferenceUtils.class, "instance");
        drop(AssertDatabaseManager.class, "mInstance");
        // an installed app has its databases folder (AssertDatabaseManager copies shortcuts.db only into an existing one)
        RuntimeEnvironment.getApplication().getDatabasePath("shortcuts.db").getParentFile().mkdirs();
    }

    private static void drop(Class<?> c, String field) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on the login screen; returns once the user is kept. */
    public static void login(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_login)).setText(name);
        ((EditText) login.findViewById(R.id.et_pass_login)).setText(password);
        login.findViewById(R.id.tv_enter_login).performClick();
        Wait.until(() -> User.currentUser().access_token != null);
    }
}
