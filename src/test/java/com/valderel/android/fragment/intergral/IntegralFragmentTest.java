/*
 * Logs in against the fake server and starts IntegralAct with an empty intent. An IntegralFragment
 * is then added to the activity's content, so its pages can write the score into the activity's
 * score view. One test checks the tasks page, the score and the switch to the exchange list. The
 * other checks that the rules label opens the help article named in the reply. The tests run on a
 * screen 400 dp wide and 2000 dp high.
 */
package com.valderel.android.fragment.intergral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.intergral_core.integral.IntegralAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * IntegralFragment (the points centre as a tab; nothing in the app opens it) in IntegralAct, the activity its two
 * pages report the score to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IntegralFragmentTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Taps.nextTap();
    }

    @After
    public void tearDown() {
        // App.app is shared across tests, so its user is cleared to keep this login out of later
        // tests.
        App.app.setUserInfo(null);
    }

    @Test
    public void tabShowsTasksThenTheExchangeList() {
        TestLogin.as("testuser", "test1234");
        IntegralAct a = Robolectric.buildActivity(IntegralAct.class, new Intent()).setup().get();
        IntegralFragment f = new IntegralFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        // The header's right label reads 积分规则 as soon as the view is built, before any reply
        // arrives.
        assertEquals("积分规则", ((TextView) v.findViewById(R.id.comm_right_lable)).getText().toString());
        Wait.until(() -> Taps.text(v, "邀请好友注册") != null);
        // The score 120 comes from the server's reply for testuser. It is shown in IntegralAct's
        // own view, not in the fragment's.
        assertEquals("120", a.getTextSorce().getText().toString());
        // Tapping the conversion label switches to the exchange page, whose list then loads.
        Taps.click(v.findViewById(R.id.tv_intergral_conversion));
        Wait.until(() -> Taps.text(v, "兑换1天VIP") != null);
    }

    @Test
    public void rulesLinkOpensTheHelpArticleOfTheReply() {
        TestLogin.as("testuser", "test1234");
        IntegralAct a = Robolectric.buildActivity(IntegralAct.class, new Intent()).setup().get();
        IntegralFragment f = new IntegralFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Wait.until(() -> Taps.text(f.getView(), "邀请好友注册") != null);
        Taps.click(f.getView().findViewById(R.id.comm_right_lable));
        // Opening the help screen happens synchronously on the click, so the intent can be read at
        // once.
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(HelpDetail_Act.class.getName(), help.getComponent().getClassName());
        // art_id 91 and type 0 come from the rules reply, not from constants in the fragment.
        assertEquals("91", help.getStringExtra("art_id"));
        assertEquals("0", help.getStringExtra("type"));
    }
}
