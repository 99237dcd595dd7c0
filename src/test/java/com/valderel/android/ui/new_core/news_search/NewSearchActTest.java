/*
 * Robolectric tests drive the news search activity against the shared fake server. Each test
 * builds the activity and polls with Wait.until until the opening search, sent with no keyword,
 * has rendered. It then types into edit_searchwords and taps search_text. One test checks that the
 * per-category counts and the rows switch to the keyword's results and that the keyword reached
 * the server. The other checks that a whitespace-only keyword gets a toast and is never sent as
 * searchwords.
 */
package com.valderel.android.ui.new_core.news_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** News search (the news tab's search button): hot words, the keyword's count per category, the empty keyword refused. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        // Views.enableClicks() runs in both setUp and tearDown, so every test starts and ends
        // after the same call.
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        Views.enableClicks();
    }

    @Test
    public void keywordCountsItsNewsPerCategory() {
        NewSearchAct a = Robolectric.buildActivity(NewSearchAct.class).setup().get();
        // The hot word "临床" must be on screen before the test goes on; the same word is later
        // typed as the keyword.
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "临床") != null);
        // the opening search (no keyword) shows every article first
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "全部文章(4)") != null);
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "新版药品目录发布") != null);
        ((EditText) a.findViewById(R.id.edit_searchwords)).setText("临床");
        // The tap starts the second search; the next wait sees the all-articles label fall from
        // (4) to (1).
        a.findViewById(R.id.search_text).performClick();
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "全部文章(1)") != null);
        // the pages of the second search show its own rows
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "抗肿瘤新药临床进展") != null);
        // This is checked only after the new row has appeared, so a leftover row from the first
        // search shows the list was not replaced.
        assertNull(Views.find(a.getWindow().getDecorView(), "新版药品目录发布"));
        assertNotNull(Views.find(a.getWindow().getDecorView(), "医药研发(1)"));
        // A category with no hits for the keyword still shows its label, with a count of 0.
        assertNotNull(Views.find(a.getWindow().getDecorView(), "头条(0)"));
        // sent("news") lists the parameters of every news request, including the opening one, so
        // anyMatch looks for the keyword among them all.
        assertTrue(FakeServer.shared().sent("news").stream().anyMatch(p -> "临床".equals(p.get("searchwords"))));
    }

    @Test
    public void blankKeywordIsRefused() {
        NewSearchAct a = Robolectric.buildActivity(NewSearchAct.class).setup().get();
        // Waiting for the opening search first keeps its request from racing the blank search that
        // follows.
        Wait.until(() -> Views.find(a.getWindow().getDecorView(), "全部文章(4)") != null);
        ((EditText) a.findViewById(R.id.edit_searchwords)).setText("  ");
        a.findViewById(R.id.search_text).performClick();
        // The toast is read right after the click with no wait, so the refusal happens on the
        // click itself, before any reply.
        assertEquals("请输入关键词！", ShadowToast.getTextOfLatestToast());
        // The raw blank text must not appear as searchwords in any recorded news request.
        assertTrue(FakeServer.shared().sent("news").stream().noneMatch(p -> "  ".equals(p.get("searchwords"))));
    }
}
