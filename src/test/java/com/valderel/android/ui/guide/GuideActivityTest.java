/*
 * Exercises the launcher across its preference-driven branches: a first run with guide pages and
 * the agreement dialog, a later run, and deep links that must carry a sign derived from the user's
 * uid. Each test seeds SharePrenceHelper flags and login state, builds GuideActivity, and reads
 * the next started activity through helper next. Helper reopenedByAUser first runs the main screen
 * until its update check and banner requests finish, leaving preferences as a real session would,
 * and only then builds the launcher.
 */
package com.valderel.android.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.login_regist.regist.Regist_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.main.TempMainAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.server.FakeServer;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: guide pages and the agreement on the first run, then the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    /**
     * Returns the class name of the next started activity, or null if nothing was started, and
     * removes it from the shadow's queue.
     */
    private static String next(GuideActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheGuidePagesThenTheAgreementWhoseAcceptLeadsToRegistration() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A first run shows 4 guide pages.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.guidepage_viewpager)).getAdapter().getCount());
        // not_first is already set during the first launch, so the next launch skips the guide.
        assertTrue(SharePrenceHelper.getBooleanData("not_first"));

        // Entering from the guide brings up the agreement dialog instead of moving on.
        a.findViewById(R.id.activity_guidepage_intomain).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        // Accepting records privacy_is_shows; declining, in the next test, leaves it false.
        agreement.findViewById(R.id.tv_comfir).performClick();
        assertTrue(SharePrenceHelper.getBooleanData("privacy_is_shows"));

        // After acceptance, tv_konw leads to registration and finishes the launcher.
        a.findViewById(R.id.tv_konw).performClick();
        assertEquals(Regist_Act.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void declinedAgreementOpensTheBrowseModeScreen() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        a.findViewById(R.id.activity_guidepage_intomain).performClick();
        // The cancel button declines the agreement and opens the browse-mode screen instead of
        // registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(TempMainAct.class.getName(), next(a));
        assertTrue(!SharePrenceHelper.getBooleanData("privacy_is_shows"));
    }

    @Test
    public void laterRunWithoutAnAdGoesStraightToTheMainScreen() {
        // With both flags set and no ad, the launcher goes straight to the main screen and
        // finishes.
        SharePrenceHelper.setInfo("not_first", true);
        SharePrenceHelper.setInfo("privacy_is_shows", true);
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainAct.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipDeepLinkNeedsTheSignOfTheUserElseGoesToTheMainScreen() {
        SharePrenceHelper.setInfo("not_first", true);
        SharePrenceHelper.setInfo("privacy_is_shows", true);
        // Seeded as a returning user's bound-mobile flag and is_force value before the deep links
        // are tried.
        SharePrenceHelper.setInfo("is_bind_mobile", true);
        SharePrenceHelper.setInfo("is_force", "0");
        TestLogin.as("testuser", "test1234");
        // The expected sign is MD5 applied twice to testuser's uid 10001, as computed by SHA.md5.
        String sign = SHA.md5(SHA.md5("10001"));

        // type=3 with the matching sign opens the VIP members screen.
        Intent good = new Intent(Intent.ACTION_VIEW, Uri.parse("yaozhapp://open?type=3&sign=" + sign));
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class, good).setup().get();
        assertEquals(VipMembersAct.class.getName(), next(a));

        // A sign that does not match falls back to the main screen instead of the deep-link
        // target.
        Intent forged = new Intent(Intent.ACTION_VIEW, Uri.parse("yaozhapp://open?type=4&sign=x"));
        GuideActivity b = Robolectric.buildActivity(GuideActivity.class, forged).setup().get();
        assertEquals(MainAct.class.getName(), next(b));
    }

    /** testuser, logged in before, whose home tab ran its update check (2 s after it opens), opens the app with the intent. */
    private static GuideActivity reopenedByAUser(Intent intent) {
        SharePrenceHelper.setInfo("not_first", true);
        SharePrenceHelper.setInfo("privacy_is_shows", true);
        SharePrenceHelper.setInfo("is_bind_mobile", true);
        TestLogin.as("testuser", "test1234");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Advances the main looper by 2 seconds so that the home tab's delayed update check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // is_force is written by the update check, so a non-empty value shows that the check has
        // finished.
        Wait.until(() -> !SharePrenceHelper.getStringData("is_force").isEmpty());
        // the home tab's replies (the banner ads the update check asks for come last) land here, not in the next test
        ViewPager ads = (ViewPager) ((Banner) main.findViewById(R.id.banner_home)).getChildAt(0);
        // The banner's inner pager gets an adapter only once the ads reply has landed.
        Wait.until(() -> ads.getAdapter() != null);
        Wait.quiet();
        // The launcher is built last, after the main screen's traffic has settled.
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void userOpeningTheAppAgainStaysLoggedInAndReachesTheMainScreen() {
        GuideActivity a = reopenedByAUser(new Intent());
        assertEquals(MainAct.class.getName(), next(a));
        // The uid is still 10001 after the launcher has run, so reopening keeps the session.
        assertEquals("10001", App.app.getUserInfo().getUid());
    }

    @Test
    public void orderDeepLinkWithTheUsersSignOpensTheOrder() {
        String sign = SHA.md5(SHA.md5("10001"));
        // type=2 with an order_no and the user's sign opens the order detail for that order
        // number.
        GuideActivity a = reopenedByAUser(new Intent(Intent.ACTION_VIEW, Uri.parse("yaozhapp://open?type=2&order_no=PG20260101001&sign=" + sign)));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), i.getComponent().getClassName());
        OrderDetailAct d = Robolectric.buildActivity(OrderDetailAct.class, i).setup().get();
        // The detail is expected to show the order number and its pay action.
        Taps.shows(d, "PG20260101001");
        Taps.shows(d, "去支付");
    }
}
