/*
 * Covers the points log and the exchange screen as testuser on a reset fake server. The exchange
 * tests fetch the score-use list through the app's own Retrofit client and pass item 1 and the
 * exchange rule as extras, setting the user's points through the score extra. With 120 points the
 * button returns to the caller with an action instead of exchanging. A member with 100000 points
 * reaches Scorev1/exchangeScore.
 */
package com.valderel.android.ui.integral_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.integral_conversion.IntegralConversionAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older points screens: the points log, and an exchange the user's points do not cover. */
@RunWith(RobolectricTestRunner.class)
public class IntegralListActSupportResTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    @Test
    public void pointsLog() {
        IntegralListAct a = Robolectric.buildActivity(IntegralListAct.class, new Intent()).setup().get();
        // The log shows the entry's reason text.
        Taps.shows(a, "邀请好友注册");
        // The points of that entry are shown with a plus sign.
        assertEquals("+50", Taps.text(a, "+50").getText().toString());
        Taps.shows(a, "120");
    }

    /** A refused first page (a code and no data part) shows the empty page. */
    @Test
    public void aRefusedPointsLogShowsTheEmptyPage() {
        // Scorev1/getScoreList answers 10011 with no data part, so the first page falls back to
        // the empty-state text.
        FakeServer.shared().answerCode("Scorev1/getScoreList", 10011);
        IntegralListAct a = Robolectric.buildActivity(IntegralListAct.class, new Intent()).setup().get();
        Taps.shows(a, "暂无相关数据");
    }

    @Test
    public void tooFewPointsLeadToInvitingInsteadOfExchanging() {
        // blockingFirst waits for the call, so the item and rule are ready before the intent is
        // built.
        InternalModel m = ApiClient.retrofit().create(ApiStores.class).getScoreUseList().blockingFirst();
        Intent i = new Intent().putExtra("mDataList", m.getData().getScoreList().get(1))
                .putExtra("exchange_rule", m.getData().getBase().getExchange_rule()).putExtra("score", 120).putExtra("url", "92");
        IntegralConversionAct c = Robolectric.buildActivity(IntegralConversionAct.class, i).setup().get();
        // With 120 points the button text changes to the earning prompt, and tapping it finishes
        // the screen with a result instead of posting.
        Taps.click(Taps.shows(c, "积分不足，去赚取积分"));
        // the caller (IntergralDetailFragment) takes "pointfor" to the earning tab
        Wait.until(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("pointfor", shadowOf(c).getResultIntent().getStringExtra("action"));
        // No exchange request was sent.
        assertEquals(0, FakeServer.shared().sent("Scorev1/exchangeScore").size());
    }

    @Test
    public void aMemberExchangesAnItemOpenedWithoutTheLevelExtra() {
        FakeServer.shared().markVip("testuser");
        // The login is repeated because setUp logged in before markVip.
        TestLogin.as("testuser", "test1234");
        InternalModel m = ApiClient.retrofit().create(ApiStores.class).getScoreUseList().blockingFirst();
        Intent i = new Intent().putExtra("mDataList", m.getData().getScoreList().get(1))
                .putExtra("exchange_rule", m.getData().getBase().getExchange_rule()).putExtra("score", 100000).putExtra("url", "92");
        IntegralConversionAct c = Robolectric.buildActivity(IntegralConversionAct.class, i).setup().get();
        Taps.click(c.findViewById(R.id.tv_conversion));
        // A single exchange request shows that the tap went through without the level extra.
        Wait.until(() -> FakeServer.shared().sent("Scorev1/exchangeScore").size() == 1);
    }
}
