/*
 * Hosts InformationFragment in a plain AppCompatActivity against a freshly reset fake server. The
 * tests check that the categories become tabs, each tab's news request, and that a row opens its
 * article. The paging tests replace the tab with a ForntPageFragment of their own on category 1,
 * after seeding eleven extra news items. They wait until the first page lists 稿件8, then load more
 * after an error reply or after the view is recreated.
 */
package com.valderel.android.fragment.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.valderel.android.TestNews;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.fragment.information_child.ForntPageFragment;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news tab: one tab per category, each with its news; a row opens the article. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {

    /**
     * A new host is built for each test in setUp, so no fragment state carries over between tests.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before the tests start
        // waiting on it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InformationFragment()).commitNow();
    }

    @Test
    public void categoriesBecomeTabsWithTheirNews() {
        // The tabs come from the categories reply, so the test waits for a headline of the first
        // tab before it reads them.
        Wait.until(() -> Views.find(host.getWindow().getDecorView(), "新版药品目录发布") != null);
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("头条", tabs.getTabAt(0).getText().toString());
        assertEquals("医药研发", tabs.getTabAt(2).getText().toString());
        Wait.until(() -> Views.find(host.getWindow().getDecorView(), "抗肿瘤新药临床进展") != null);
        // Exactly one news request carries cate_id 3, so the third category is asked for once and
        // not again.
        assertEquals(1, FakeServer.shared().sent("news").stream().filter(p -> "3".equals(p.get("cate_id"))).count());
        // The pager has one page per tab, three here.
        assertEquals(3, ((ViewPager) host.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void rowOpensTheArticle() {
        Wait.until(() -> Views.find(host.getWindow().getDecorView(), "创新药审批提速") != null);
        Views.tapRow(host.getWindow().getDecorView(), "创新药审批提速");
        // getNextStartedActivity consumes the intent. aid carries the tapped row's article id,
        // 102.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(NewDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("aid"));
    }

    /** A first news tab of its own, on category 1 with 11 more news (稿件1..稿件11), its first page shown. */
    private LRecyclerView frontPage(ForntPageFragment page) {
        // Lets the news tab's pending work settle before the server is seeded and the content
        // replaced.
        Wait.quiet();
        // Adds eleven news items to category 1, titled 稿件1 to 稿件11.
        TestNews.add("1", "稿件", 11);
        Bundle args = new Bundle();
        args.putString("cid", "1");
        page.setArguments(args);
        // replace removes InformationFragment from the content. The cid argument puts the page on
        // category 1.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        LRecyclerView list = page.getView().findViewById(R.id.rcylist);
        // The first page reaches 稿件8. In these tests 稿件11 only arrives with a further page.
        Wait.until(() -> Views.lists(list, "稿件8"));
        return list;
    }

    @Test
    public void aNextPageAnsweredWithAnErrorIsAskedForAgain() {
        LRecyclerView list = frontPage(new ForntPageFragment());
        // The next news reply is answered with code 500. 稿件11 appearing afterwards shows the page
        // was asked for again and listed.
        Views.loadMoreAfter(list, "news", 500);
        assertTrue(Views.lists(list, "稿件11"));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        LRecyclerView list = frontPage(new ForntPageFragment());
        // Same as above, but the failing reply carries the code 11016.
        Views.loadMoreAfter(list, "news", 11016);
        assertTrue(Views.lists(list, "稿件11"));
    }

    @Test
    public void aRecreatedViewListsFromTheFirstPage() {
        ForntPageFragment page = new ForntPageFragment();
        LRecyclerView list = frontPage(page);
        Views.loadMore(list);
        // Detach then attach destroys and rebuilds the fragment's view while the same fragment
        // instance stays.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        Wait.quiet();
        assertTrue(Views.lists(list, "稿件8"));
        // The rebuilt view must have a single item decoration, not a second one stacked on the
        // first.
        assertEquals(1, list.getItemDecorationCount());
        Views.loadMore(list);
        // After the rebuild, one more page again brings 稿件11, so paging restarted from the first
        // page.
        assertTrue(Views.lists(list, "稿件11"));
    }
}
