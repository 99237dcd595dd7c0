/*
 * Drives the points centre and its exchange screen under Robolectric against one shared fake
 * server, which setUp resets so each test starts from the seeded users and score data. Each test
 * logs a seeded user in through TestLogin and opens IntegralAct via open(). It then taps rows
 * found by their label text and checks the shown score, the requests the server recorded, and the
 * toasts, dialogs and intents that follow. The exchange tests carry data from one screen to the
 * next: the intent IntegralAct starts is used to build IntegralConversionAct, whose result code
 * and the server's stored score are then checked.
 */
package com.valderel.android.ui.intergral_core.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.intergral_core.integral_conversion.IntegralConversionAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points centre: the user's points and tasks, the daily sign-in, the exchange list and an exchange. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IntegralActTest {

    @Before
    public void setUp() {
        // FakeServer.shared() is one instance for every test, so without this reset a sign-in or
        // exchange from an earlier test would change the score and request counts seen here.
        FakeServer.shared().reset();
        // Called again before the first tap on each newly built screen below, so every screen's
        // first tap counts as a fresh one.
        Taps.nextTap();
    }

    private static IntegralAct open() {
        // setup() runs the activity through create, start and resume. The empty Intent carries no
        // extras, so the screen loads everything from the server.
        IntegralAct a = Robolectric.buildActivity(IntegralAct.class, new Intent()).setup().get();
        // Returns only after this task label is found, so callers can tap rows at once.
        Taps.shows(a, "邀请好友注册");
        return a;
    }

    @Test
    public void signInOncePerDayAddsItsPoints() {
        TestLogin.as("testuser", "test1234");
        IntegralAct a = open();
        // 120 is testuser's seeded score. The sign-in button is the points view in the "每日任务" row.
        assertEquals("120", a.getTextSorce().getText().toString());
        Taps.click(Taps.inRow(a, "每日任务", R.id.tv_points));
        // The sign-in answer arrives asynchronously, hence the wait: 120 + 5 = 125, so signing in
        // adds 5 points here.
        Wait.until(() -> "125".equals(a.getTextSorce().getText().toString()));
        // Exactly one recorded request shows that one tap sends one sign-in.
        assertEquals(1, FakeServer.shared().sent("scorev1/setSignin").size());
        // The button turns disabled after the sign-in, which is what stops a second sign-in that
        // day.
        Wait.until(() -> !Taps.inRow(a, "每日任务", R.id.tv_points).isEnabled());
    }

    @Test
    public void anEmptyFirstTaskSectionStillShowsItsTitle() {
        TestLogin.as("testuser", "test1234");
        // Empties the first section's item list in the seeded data before the screen loads it, so
        // its title must still be drawn for a section with no rows.
        FakeServer.shared().data("score").getAsJsonObject().getAsJsonArray("scoreList").get(0).getAsJsonObject()
                .add("list", new JsonArray());
        IntegralAct a = open();
        assertTrue(Taps.text(a, "每日任务") != null);
    }

    @Test
    public void exchangeSpendsPoints() {
        TestLogin.as("testuser", "test1234");
        IntegralAct a = open();
        // Switches to the exchange list before its rows can be found.
        Taps.click(a.findViewById(R.id.tv_intergral_conversion));
        Taps.click(Taps.inRow(a, "兑换1天VIP", R.id.tv_pointfor));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(IntegralConversionAct.class.getName(), i.getComponent().getClassName());
        // The current score, 120, travels to the exchange screen as the "score" extra.
        assertEquals(120, i.getIntExtra("score", 0));

        // Built from the very intent IntegralAct started, so it gets the same item and score
        // extras.
        IntegralConversionAct c = Robolectric.buildActivity(IntegralConversionAct.class, i).setup().get();
        Taps.nextTap();
        Taps.click(c.findViewById(R.id.tv_conversion));
        Wait.until(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // 120 - 20 = 100, so the "兑换1天VIP" item costs 100 points on the fake server.
        assertEquals("20", FakeServer.shared().findUser("testuser").get("score").getAsString());
    }

    /** An item that asks to confirm can be confirmed again after a refused exchange. */
    @Test
    public void aRefusedConfirmedExchangeCanBeConfirmedAgain() {
        TestLogin.as("testuser", "test1234");
        // Forces the exchange endpoint to answer with code 10011, which the screen shows as the
        // "暂无权限" toast below.
        FakeServer.shared().answerCode("Scorev1/exchangeScore", 10011);
        // Fetches the same score list the screen would, blocking, so the intent below matches what
        // IntegralAct would send. Item 1 is the one that asks for confirmation, and a score of 600
        // keeps points from being the obstacle.
        InternalModel m = ApiClient.retrofit().create(ApiStores.class).getScoreUseList().blockingFirst();
        Intent i = new Intent().putExtra("mDataList", m.getData().getScoreList().get(1))
                .putExtra("exchange_rule", m.getData().getBase().getExchange_rule()).putExtra("score", 600);
        IntegralConversionAct c = Robolectric.buildActivity(IntegralConversionAct.class, i).setup().get();
        Taps.click(c.findViewById(R.id.tv_conversion));
        // Confirms in the dialog, which sends the exchange that the server then refuses.
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir));
        Wait.until(() -> "暂无权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Taps.nextTap();
        Taps.click(c.findViewById(R.id.tv_conversion));
        // After the refusal the confirm button must be enabled again, or the user could never
        // retry.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir).isEnabled());
    }

    @Test
    public void levelOneTipBlocksAndAnIncompleteProfileMeetsItsGate() {
        TestLogin.as("testuser", "test1234");
        IntegralAct a = open();
        Taps.click(a.findViewById(R.id.tv_intergral_conversion));
        // testuser is not a VIP member, so this gift is refused with a toast before any screen
        // opens.
        Taps.click(Taps.inRow(a, "兑换VIP礼包", R.id.tv_pointfor));
        assertEquals("该礼包仅限VIP会员兑换", ShadowToast.getTextOfLatestToast());

        // newuser's profile is incomplete, so the same exchange tap meets a dialog instead.
        TestLogin.as("newuser", "pass5678");
        Taps.nextTap();
        IntegralAct b = open();
        Taps.click(b.findViewById(R.id.tv_intergral_conversion));
        Taps.click(Taps.inRow(b, "兑换1天VIP", R.id.tv_pointfor));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog stops the flow: no conversion screen is started.
        assertEquals(null, shadowOf(b).getNextStartedActivityForResult());
    }
}
