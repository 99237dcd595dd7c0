/*
 * Exercises the tabbed registration list as the database search opens it, against the shared fake
 * backend. Each test builds the activity through open with a search map and reads a tab fragment's
 * laid-out texts via shown. It then checks both the rows and the parameters the server recorded
 * per endpoint. Login state lives in the app singleton and the favourites string in shared
 * preferences. For that reason setUp clears the user, and the favourites test restores both in
 * finally.
 */
package com.valderel.android.ui.regist_database.regist_database_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailActMenuTest;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.server.FakeServer;

import java.util.HashMap;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistDataBaseListActTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = FakeServer.shared();
        server.reset();
        // Each test starts as a guest; tests that need a user log in themselves, and the
        // subscription test's first step depends on this.
        App.app.setUserInfo(null);
    }

    /** Started as the database search (DanBiaoDatabaseSearchFrament, "zhuce") starts it. */
    private static RegistDataBaseListAct<?> open(HashMap<String, String> search) {
        // commonId and type mirror what the search passes; href matches the zhuce endpoints the
        // checks look up on the server.
        Intent i = new Intent(App.app, RegistDataBaseListAct.class).putExtra("href", "zhuce").putExtra("title", "注册数据库")
                .putExtra("commonId", "12").putExtra("data", search).putExtra("type", "zhuce");
        return Robolectric.buildActivity(RegistDataBaseListAct.class, i).setup().get();
    }

    /**
     * Texts of a fragment after forcing a layout. A fragment whose view is not created yet yields
     * an empty string, so Wait.until can keep polling instead of hitting a null.
     */
    private static String shown(Fragment f) {
        View v = f.getView();
        if (v == null) {
            return "";
        }
        return Views.texts(Views.layOut(v));
    }

    /** The job: three tabs (by product, company, group name), each listing what the server has for "zhuce". */
    @Test
    public void theThreeTabsListTheRegistrations() {
        RegistDataBaseListAct<?> act = open(new HashMap<>());
        // The first fragment in the manager is the by-product tab.
        Fragment byProduct = act.getSupportFragmentManager().getFragments().get(0);
        Wait.until(() -> shown(byProduct).contains("布洛芬缓释胶囊"));
        assertTrue(shown(byProduct).contains("板蓝根颗粒"));
        ViewPager pager = act.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Moving to tab 1 must trigger one of the two group requests; the test accepts either, so
        // it holds whichever order the tabs have.
        Wait.until(() -> !server.sent("zhuce/namegroup").isEmpty() || !server.sent("zhuce/qiyegroup").isEmpty());
        pager.setCurrentItem(2);
        // After tab 2, both group requests must have gone out.
        Wait.until(() -> !server.sent("zhuce/namegroup").isEmpty() && !server.sent("zhuce/qiyegroup").isEmpty());
        // The product list asks for the first page, sent as the string "1".
        assertEquals("1", server.sent("zhuce").get(0).get("page"));
    }

    /** The search map the caller passes filters the list. */
    @Test
    public void theCallersSearchFiltersTheList() {
        HashMap<String, String> search = new HashMap<>();
        search.put("name", "布洛芬");
        RegistDataBaseListAct<?> act = open(search);
        Fragment byProduct = act.getSupportFragmentManager().getFragments().get(0);
        Wait.until(() -> shown(byProduct).contains("布洛芬缓释胶囊"));
        // The seeded product that does not match the name must be missing.
        assertTrue(!shown(byProduct).contains("板蓝根颗粒"));
        assertEquals("布洛芬", server.sent("zhuce").get(0).get("name"));
    }

    /** The subscription gate: a guest is asked to log in; a member who is no VIP meets the permission pop. */
    @Test
    public void subscribingNeedsALoginThenMembership() {
        RegistDataBaseListAct<?> guest = open(new HashMap<>());
        Taps.click(guest.findViewById(R.id.iv_subscribe));
        // A guest gets a dialog with some text; its wording is not checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).length() > 0);

        TestLogin.as("testuser", "test1234");
        RegistDataBaseListAct<?> user = open(new HashMap<>());
        Wait.until(() -> shown(user.getSupportFragmentManager().getFragments().get(0)).contains("布洛芬缓释胶囊"));
        Taps.click(user.findViewById(R.id.iv_subscribe));
        // A logged-in member without VIP starts no new screen.
        assertNull(shadowOf(user).getNextStartedActivity());

        // The VIP mark changes the server's record, so the login is repeated after it for the app
        // to receive the updated user.
        server.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        RegistDataBaseListAct<?> vip = open(new HashMap<>());
        Wait.until(() -> shown(vip.getSupportFragmentManager().getFragments().get(0)).contains("布洛芬缓释胶囊"));
        Taps.click(vip.findViewById(R.id.iv_subscribe));
        assertEquals("com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct",
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    /** Withdrawing "zhuce" from the favourites through the menu keeps the other favourite "qxzhuce" as it was. */
    @Test
    public void withdrawingTheFavouriteKeepsTheOtherFavourites() throws Exception {
        TestLogin.as("testuser", "test1234");
        // Favourites are a comma-led list of hrefs; removing zhuce must leave exactly ",qxzhuce",
        // leading comma included.
        SharePrenceHelper.setInfo("hrefs", ",qxzhuce,zhuce");
        try {
            RegistDataBaseListAct<?> a = open(new HashMap<>());
            // the title bar's menu button (the tab's list layout holds another view of that id)
            ViewGroup screen = (ViewGroup) a.findViewById(R.id.viewpager).getParent();
            // findViewById returns the first match in the tree, so the direct children are
            // filtered by id instead; get() fails the test if none matches.
            Taps.click(IntStream.range(0, screen.getChildCount()).mapToObj(screen::getChildAt)
                    .filter(v -> v.getId() == R.id.img_right).findFirst().get());
            // The checkbox sits in a popup outside the activity's view tree, so it is reached by
            // reflection through the menu helper's field.
            Object menu = DBDetailActMenuTest.field(DBDetailActMenuTest.field(a, "mPopRightFuc"), "mPopRight");
            CheckBox favourite = ((CustomPopWindow) menu).getPopupWindow().getContentView().findViewById(R.id.cb_collection);
            // It starts checked because zhuce is already in the stored list when the screen opens.
            assertTrue(favourite.isChecked());
            Taps.click(favourite);
            // The toast marks the server call as done; only then are the request and the stored
            // list read.
            Wait.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("zhuce", server.sent("applist/cancelone").get(0).get("dbname"));
            assertEquals(",qxzhuce", SharePrenceHelper.getStringData("hrefs"));
        } finally {
            // Runs even when an assertion fails, so later tests start with no favourites and no
            // user.
            SharePrenceHelper.setInfo("hrefs", "");
            App.app.setUserInfo(null);
        }
    }
}
