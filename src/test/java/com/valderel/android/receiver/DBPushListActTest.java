/*
 * Opens `DBPushListAct` for one system message as a logged-in user and waits for its update rows
 * to load from the server. Tapping an update row starts `CommonDBSearchBaseAct` with the
 * database's href key and title.
 */
package com.valderel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The database updates of a push (a system message of the message centre): each update opens its database. */
@RunWith(RobolectricTestRunner.class)
public class DBPushListActTest {

    @Before
    public void setUp() {
        // Resets the server directly so the message and user data start from a known state.
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        // Clears the logged-in user so it does not carry into other tests.
        App.app.setUserInfo(null);
    }

    @Test
    public void updateOpensItsDatabase() {
        // The id picks which system message's updates the server returns.
        Intent i = new Intent(App.app, DBPushListAct.class).putExtra("id", "21");
        DBPushListAct a = Robolectric.buildActivity(DBPushListAct.class, i).setup().get();
        // Rows arrive asynchronously, so the test waits until the row's text can be found.
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "新增受理 12 条") != null);
        Views.tapRow(a.getWindow().getDecorView(), "新增受理 12 条");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonDBSearchBaseAct.class.getName(), open.getComponent().getClassName());
        // The href selects the database and the title names it on the opened screen.
        assertEquals("zhuce", open.getStringExtra("href"));
        assertEquals("药品注册与受理数据库", open.getStringExtra("title"));
    }
}
