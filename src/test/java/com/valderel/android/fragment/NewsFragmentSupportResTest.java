/*
 * Hosts the older news fragments in a bare FragmentActivity with a cid argument, and checks which
 * category's news they list. It also covers how paging behaves on failure and after the fragment's
 * view is recreated. News items come from the fake server, with extra items seeded through
 * TestNews. Each check either polls for a title or waits for the requests to settle.
 */
package com.valderel.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;


import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;
import com.valderel.android.TestLogin;
import com.valderel.android.TestNews;
import com.valderel.android.Views;
import com.valderel.android.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older news tab pages (a "cid" argument per category): each lists only its category's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
    }

    /**
     * Arguments are set before the fragment is added, and commitNow means its view exists by the
     * time this returns.
     */
    private static FragmentActivity host(Fragment f, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        f.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    @Test
    public void eachPageListsItsCategory() {
        FragmentActivity front = host(new ForntPageFragment(), "1");
        // Category 1 shows its own titles and not 抗肿瘤新药临床进展, which belongs to category 3.
        Wait.until(() -> Views.find(front.getWindow().getDecorView(), "创新药审批提速") != null);
        assertNotNull(Views.find(front.getWindow().getDecorView(), "新版药品目录发布"));
        assertNull(Views.find(front.getWindow().getDecorView(), "抗肿瘤新药临床进展"));

        FragmentActivity news = host(new NewsFragment(), "3");
        Wait.until(() -> Views.find(news.getWindow().getDecorView(), "抗肿瘤新药临床进展") != null);
        assertNull(Views.find(news.getWindow().getDecorView(), "创新药审批提速"));
    }

    @Test
    public void aNextPageAnsweredWithAnErrorIsAskedForAgain() {
        // Seeds eleven items, 稿件1 to 稿件11, in category 3, so that more than one page is needed.
        TestNews.add("3", "稿件", 11);
        FragmentActivity host = host(new NewsFragment(), "3");
        LRecyclerView list = host.findViewById(R.id.rcylist);
        Wait.until(() -> Views.lists(list, "稿件9"));
        // The next news page is first answered with 500. 稿件11 showing afterwards means the
        // fragment asked for that page again.
        Views.loadMoreAfter(list, "news", 500);
        assertTrue(Views.lists(list, "稿件11"));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        TestNews.add("3", "稿件", 11);
        FragmentActivity host = host(new NewsFragment(), "3");
        LRecyclerView list = host.findViewById(R.id.rcylist);
        Wait.until(() -> Views.lists(list, "稿件9"));
        // The same as above, but the failing answer is the reply code 11016 instead of 500.
        Views.loadMoreAfter(list, "news", 11016);
        assertTrue(Views.lists(list, "稿件11"));
    }

    @Test
    public void aRecreatedViewListsFromTheFirstPage() {
        TestNews.add("3", "稿件", 11);
        NewsFragment page = new NewsFragment();
        FragmentActivity host = host(page, "3");
        LRecyclerView list = host.findViewById(R.id.rcylist);
        Wait.until(() -> Views.lists(list, "稿件9"));
        Views.loadMore(list);
        // Detaching and attaching again destroys and recreates the fragment's view on the same
        // instance.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        Wait.quiet();
        assertTrue(Views.lists(list, "稿件9"));
        // Recreation must not stack a second item decoration on the list.
        assertEquals(1, list.getItemDecorationCount());
        Views.loadMore(list);
        // Loading more after recreation still reaches 稿件11.
        assertTrue(Views.lists(list, "稿件11"));
    }
}
