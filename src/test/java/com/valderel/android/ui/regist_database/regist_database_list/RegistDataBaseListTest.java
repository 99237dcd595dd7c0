/*
 * Opens the older registration result list with a name search, as its search form does. It checks
 * the tab count, the filtered first tab and the VIP gate on export. A test user is logged in
 * before each test and cleared after it. The fake server records each request so the sent name can
 * be checked, and private fields of the activity are read through the field helper.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.util.PutcheckUtil;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** The older registration result list (RegistDataBaseList), opened as its search form (RegistDataBaseSearchFragment) opens it. */
@RunWith(RobolectricTestRunner.class)
public class RegistDataBaseListTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    private static RegistDataBaseList open(String name) {
        HashMap<String, String> data = new HashMap<>();
        // Only the name goes into the search map; href and title mirror the form's extras.
        data.put("name", name);
        Intent i = new Intent(App.app, RegistDataBaseList.class).putExtra("data", data)
                .putExtra("href", "zhuce").putExtra("title", "药品注册与受理");
        return Robolectric.buildActivity(RegistDataBaseList.class, i).setup().get();
    }

    /**
     * Forces a layout before searching the fragment's texts, and answers false until the view
     * exists so waits can poll.
     */
    private static boolean shows(Fragment f, String text) {
        View v = f.getView();
        if (v == null) {
            return false;
        }
        return Views.shows(Views.layOut(v), text);
    }

    /** The job: three tabs; the first lists the registrations holding the searched name. */
    @Test
    public void listsTheSearchedRegistrations() {
        RegistDataBaseList a = open("布洛芬");
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
        Fragment byNumber = a.getSupportFragmentManager().getFragments().get(0);
        Wait.until(() -> shows(byNumber, "布洛芬缓释胶囊"));
        assertFalse(shows(byNumber, "板蓝根颗粒"));
        assertEquals("布洛芬", server.sent("zhuce").get(0).get("name"));
        assertTrue(Views.shows(a, "药品注册与受理"));
    }

    /** The export menu item: a user who is no VIP meets the VIP pop (export is among the guest's restricted features). */
    @Test
    public void exportNeedsVip() {
        RegistDataBaseList a = open("布洛芬");
        // The export check needs the fragment's permission data, so the menu is opened only after
        // it has loaded.
        Wait.until(() -> a.fragment.getQuanxian() != null);
        PutcheckUtil.setFragment(1);
        View menu = a.findViewById(R.id.img_right);
        menu.performClick();
        com.valderel.android.wight.CustomPopWindow pop = field(a, "pop");
        pop.getPopupWindow().getContentView().findViewById(R.id.tv_daochu).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Views.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该功能需要VIP"));
        // The refused export leaves the fragment's addwhere value at "0".
        assertEquals("0", a.fragment.getAddwhere());
    }

    /**
     * Reads a field declared on the object's own class by name, so inherited fields are not found.
     * Any reflection failure becomes an AssertionError, which fails the test with the cause
     * attached.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
