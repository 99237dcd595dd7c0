/*
 * Walks the help centre against the fake server. The category list starts a second activity for a
 * category, which in turn starts the detail for an article; each is built from the intent the
 * previous screen started. The detail asks member/getHelplistDetail for the article and puts the
 * returned text into a WebView through loadDataWithBaseURL, which the tests read through the
 * shadow. Without a login, tapping the manual row shows a dialog and starts nothing, and an
 * unknown article id leaves the WebView unloaded.
 */
package com.valderel.android.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valderel.android.Views;
import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The help centre: categories, a category's articles, an article. */
@RunWith(RobolectricTestRunner.class)
public class HelpeActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    @Test
    public void categoryOpensItsArticleListAndAnArticleItsText() {
        HelpeAct help = Robolectric.buildActivity(HelpeAct.class).setup().get();
        // The wait is for the category rows from the server before any row is tapped.
        Wait.until(() -> Views.find(help.getWindow().getDecorView(), "账号与登录") != null);
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.comm_title)).getText().toString());

        Views.tapRow(help.getWindow().getDecorView(), "账号与登录");
        Intent second = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpeSecondAct.class.getName(), second.getComponent().getClassName());
        // The category row passes its id 1 as art_id; the article row later uses the same key.
        assertEquals("1", second.getStringExtra("art_id"));

        HelpeSecondAct list = Robolectric.buildActivity(HelpeSecondAct.class, second).setup().get();
        // The second screen lists only the articles of the tapped category, which the next assert
        // checks.
        Wait.until(() -> Views.find(list.getWindow().getDecorView(), "忘记密码怎么办") != null);
        // only the category's articles
        assertNull(Views.find(list.getWindow().getDecorView(), "如何开通VIP会员"));
        Views.tapRow(list.getWindow().getDecorView(), "忘记密码怎么办");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpDetail_Act.class.getName(), detail.getComponent().getClassName());

        HelpDetail_Act article = Robolectric.buildActivity(HelpDetail_Act.class, detail).setup().get();
        // Waits for exactly one detail request, then checks that it carried art_id 12.
        Wait.until(() -> FakeServer.shared().sent("member/getHelplistDetail").size() == 1);
        assertEquals("12", FakeServer.shared().sent("member/getHelplistDetail").get(0).get("art_id"));
        // The title comes from the text of the tapped row.
        assertEquals("忘记密码怎么办", ((TextView) article.findViewById(R.id.comm_title)).getText().toString());
        Wait.until(() -> shadowOf((WebView) article.findViewById(R.id.wv_help_detail)).getLastLoadDataWithBaseURL() != null);
        // The HTML is read from the last loadDataWithBaseURL call, and its data must contain the
        // article's text.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wv_help_detail)).getLastLoadDataWithBaseURL().data.contains("手机验证码"));
    }

    @Test
    public void manualIsBehindTheLoginGate() {
        // No login happens in this test, so the manual row meets the gate.
        HelpeAct help = Robolectric.buildActivity(HelpeAct.class).setup().get();
        Wait.until(() -> Views.find(help.getWindow().getDecorView(), "产品手册") != null);
        Views.tapRow(help.getWindow().getDecorView(), "产品手册");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing was started, so the dialog stopped the navigation.
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    @Test
    public void unknownArticleLeavesThePageEmpty() {
        // A bare intent with art_id 999, which the fake server has no article for.
        Intent i = new Intent().putExtra("art_id", "999").putExtra("title", "支付问题");
        HelpDetail_Act article = Robolectric.buildActivity(HelpDetail_Act.class, i).setup().get();
        Wait.until(() -> FakeServer.shared().sent("member/getHelplistDetail").size() == 1);
        // Idles the main looper so the reply is handled before the test checks that nothing was
        // loaded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf((WebView) article.findViewById(R.id.wv_help_detail)).getLastLoadDataWithBaseURL());
    }
}
