/*
 * Drives the main activity through Robolectric against the fake backend and checks what each
 * bottom tab shows to a guest and to a logged-in user. Each test builds a fresh MainAct, clicks
 * radio tabs or views inside the mine fragment, then idles the main looper or polls with
 * Wait.until until the asynchronous replies arrive. Results are read from the views, from the
 * requests FakeServer recorded, or from the intents queued on the activity's shadow. The two
 * finder helpers look the home and mine fragments up in the support fragment manager, so a test
 * must let a tab's fragment be added before calling them.
 */
package com.valderel.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.fragment.customization.CustomizationFragment;
import com.valderel.android.fragment.main.MainFragment;
import com.valderel.android.fragment.mine.MineFragment;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.order_core.order.OrderAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.server.FakeServer;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main shell: the home tab's data, the mine tab and the login gates of the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    private static MainFragment home(MainAct a) {
        // Assumes the home fragment is the first one the fragment manager holds; if another
        // fragment came first, the cast throws ClassCastException and the test fails.
        return (MainFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    private static MineFragment mine(MainAct a) {
        // Scans every added fragment and returns the first MineFragment, or null when the mine tab
        // has not been added yet; callers dereference the result, so a null shows up as a
        // NullPointerException.
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsTheDefaultShortcutsFromTheBackend() {
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        MainFragment home = home(a);
        // Polls until the home fragment holds four selected items; only the first three titles are
        // compared below, so the trailing item's title is never checked.
        Wait.until(() -> home.getSelData() != null && home.getSelData().size() == 4);
        List<String> titles = new ArrayList<>();
        for (MainFunctionModel.DataBean.GroupListBean.GroupBean b : home.getSelData()) {
            titles.add(b.getTitle());
        }
        // the user's shortcuts (ids 1, 3, 5 of the catalogue), then the "add" item
        assertEquals(Arrays.asList("药品注册与受理", "药品中标", "药品说明书"), titles.subList(0, 3));
        // Home is the default tab, so tab_rb_1 must be checked right after setup.
        assertTrue(((RadioButton) a.findViewById(R.id.tab_rb_1)).isChecked());
        // the guest's user centre came back from "member"
        Wait.until(() -> FakeServer.shared().sent("member").size() > 0);
    }

    @Test
    public void startedFromTheDatabasePopupWithTheTagShowsTheHomeTab() {
        // The boolean mTag extra marks a start from the database popup; the home tab must still be
        // the checked and added one.
        Intent i = new Intent(App.app, MainAct.class).putExtra("mTag", true);
        MainAct a = Robolectric.buildActivity(MainAct.class, i).setup().get();
        assertTrue(((RadioButton) a.findViewById(R.id.tab_rb_1)).isChecked());
        assertTrue(home(a).isAdded());
    }

    @Test
    public void homeBannerShowsTheAdOfTheBackendAfterTheUpdateCheck() {
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        // Advances the main looper's clock by two seconds so work posted with a delay of up to
        // that long runs before the banner is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The banner's first child is cast to ViewPager, so the test relies on Banner keeping its
        // pager at index 0.
        ViewPager pages = (ViewPager) ((Banner) a.findViewById(R.id.banner_home)).getChildAt(0);
        Wait.until(() -> pages.getAdapter() != null);
        // home.json's one banner ad
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void reportTabIsBehindTheLoginGate() {
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        // A guest tapping the report tab gets a dialog instead of the tab: the first tab stays
        // checked and no activity is started.
        a.findViewById(R.id.tab_rb_3).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((RadioButton) a.findViewById(R.id.tab_rb_1)).isChecked());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void mineTabOfAGuestShowsLoginAndGatesOrders() {
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        a.findViewById(R.id.tab_rb_4).performClick();
        // Runs the pending main-looper tasks so the tab switch has added MineFragment before
        // mine(a) looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MineFragment mine = mine(a);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tv_login).getVisibility());
        // For a guest, the orders row raises the login dialog and starts nothing.
        mine.getView().findViewById(R.id.mess_ralete1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void mineTabOfAUserShowsTheMemberDataAndSignsInOncePerDay() {
        TestLogin.as("testuser", "test1234");
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        a.findViewById(R.id.tab_rb_4).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = mine(a).getView();
        Wait.until(() -> "testuser".equals(((TextView) v.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_user_info).getVisibility());
        // the member data came back: not a member, so no membership period
        Wait.until(() -> v.findViewById(R.id.tv_time).getVisibility() == View.GONE);

        // Tapping sign-in must change the checkbox text to the signed label and disable the
        // checkbox so it cannot be tapped again. It must also set is_signin to 1 in the app's user
        // info.
        v.findViewById(R.id.cb_signed).performClick();
        Wait.until(() -> "已签到".equals(((TextView) v.findViewById(R.id.cb_signed)).getText().toString()));
        assertFalse(v.findViewById(R.id.cb_signed).isEnabled());
        assertEquals(1, App.app.getUserInfo().getIs_signin());
    }

    @Test
    public void myOrdersAndTheVipTagOfTheMineTabOpenTheirScreenOnce() {
        TestLogin.as("testuser", "test1234");
        // Gives the stored test user a grade name before the activity starts; the test then waits
        // for tv_vip to be shown before tapping it.
        FakeServer.shared().findUser("testuser").addProperty("grade_name", "普通用户");
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        a.findViewById(R.id.tab_rb_4).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = mine(a).getView();
        Wait.until(() -> v.findViewById(R.id.tv_vip).isShown());

        Taps.click(v.findViewById(R.id.mess_ralete1));
        assertEquals(OrderAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Reading the next started activity a second time must return null, so each tap queued
        // exactly one start and a duplicate would fail here.
        assertNull(shadowOf(a).getNextStartedActivity());
        Taps.click(v.findViewById(R.id.tv_vip));
        assertEquals(VipMembersAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void reportTabOfAUserLoadsTheReportCentreAndItsBridgeOpensLinks() throws Exception {
        TestLogin.as("testuser", "test1234");
        MainAct a = Robolectric.buildActivity(MainAct.class).setup().get();
        a.findViewById(R.id.tab_rb_3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CustomizationFragment reports = null;
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomizationFragment) {
                reports = (CustomizationFragment) f;
            }
        }
        // reports stays null if no CustomizationFragment was added, and this lookup would then
        // throw; the loop keeps the last match.
        WebView web = reports.getView().findViewById(R.id.web);
        // The loaded URL carries uid 10001 and the username of the logged-in test user.
        assertEquals("https://reports.example/reportcenter?uid=10001&username=testuser", shadowOf(web).getLastLoadedUrl());

        // Calls the JavaScript bridge directly with a type 1 message whose value is a PDF link;
        // the fragment is expected to hand that link to an ACTION_VIEW intent.
        new CustomizationFragment.JsCallNative(reports, null).jsCallNativeMethods("{\"type\":\"1\",\"value\":\"https://reports.example/r.pdf\"}");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://reports.example/r.pdf", view.getDataString());
    }
    @Test
    public void browseModeLeadsEveryTabAndTheScanToLogin() {
        // TempMainAct is the browse-mode shell: tapping the mine tab queues a Login_Act start and
        // leaves the first tab checked.
        TempMainAct a = Robolectric.buildActivity(TempMainAct.class).setup().get();
        a.findViewById(R.id.tab_rb_4).performClick();
        assertEquals(Login_Act.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) a.findViewById(R.id.tab_rb_1)).isChecked());
        // Drains every queued start so the assertion after the scan tap reads only the intent that
        // tap produced.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the tab's own restore to the first tab asks for login once more
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.ll_scan).performClick();
        assertEquals(Login_Act.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
