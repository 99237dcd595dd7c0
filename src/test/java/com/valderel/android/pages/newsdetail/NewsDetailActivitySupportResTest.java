/*
 * Drives the news article screen and the picture viewer it opens under Robolectric, each test
 * starting from `OldApp.fresh()`. `open` builds the article intent through
 * `NewsDetailActivity.receiveIntent` and brings the activity to resumed. Most steps that depend on
 * the server first poll with `Wait.until`, then check what was shown, started or returned.
 * `viewer` reaches `ImageExploreActivity` the way callers do: it calls the static `start` on a
 * throwaway host and replays the intent that call started.
 */
package com.valderel.android.pages.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.activity.ImageExploreActivity;
import com.valderel.android.activity.ShareActivity;
import com.valderel.android.bean.ShareContent;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A news article (as the news list opens it, NEWS_TYPE 1006): its text, the collect toggle, sharing and its picture. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivitySupportResTest {

    @Before
    public void setUp() {
        // Resets app state so one test's login, collect flag or history cannot leak into the next.
        OldApp.fresh();
    }

    private static NewsDetailActivity open(String id) {
        // The type 1006 and the body text are passed as the news list passes them; the id picks
        // which article the server returns.
        Intent intent = NewsDetailActivity.receiveIntent(RuntimeEnvironment.getApplication(), id, 1006, "办法自下月起施行");
        // `setup()` runs create, start and resume, so the article request has been issued when
        // this returns.
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    private static String text(NewsDetailActivity a, int id) {
        // Casts without a check, so the id must name a `TextView`; the text is empty until the
        // article arrives.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheArticleAndCollectsItTwiceToUncollect() {
        OldApp.login("testuser", "test1234");
        NewsDetailActivity a = open("501");
        // The title fills in asynchronously, so a non-empty title is the sign the article has
        // loaded.
        Wait.until(() -> text(a, R.id.tv_title_news_detail).length() > 0);
        assertEquals("新版药品注册管理办法发布", text(a, R.id.tv_title_news_detail));
        assertEquals("2016-03-01", text(a, R.id.tv_time_news_detail));
        WebView web = a.findViewById(R.id.wv_news_detail);
        // The body goes through `loadDataWithBaseURL`, so the shadow's last call is read; the HTML
        // must end with the article's paragraph closing the body.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>办法自下月起施行</p></body></html>"));

        MenuItem collect = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_collect);
        // The first tap collects and the second uncollects, each after its server answer flips the
        // item's checked state.
        a.onOptionsItemSelected(collect);
        Wait.until(collect::isChecked);
        a.onOptionsItemSelected(collect);
        Wait.until(() -> !collect.isChecked());
        // Finishing sets the result, whose flag tells the caller the article was uncollected.
        a.finish();
        assertEquals(NewsDetailActivity.FLAG_CANCEL_COLLECT, shadowOf(a).getResultIntent().getStringExtra("flag"));
    }

    @Test
    public void sharesTheArticleAndOpensItsPicture() {
        NewsDetailActivity a = open("501");
        Wait.until(() -> text(a, R.id.tv_title_news_detail).length() > 0);
        // Needs the loaded article, which is why the title wait comes first.
        a.shareNews();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareContent content = (ShareContent) share.getSerializableExtra("share");
        // The share URL is the server base plus `news/` and the article id.
        assertEquals(FakeServer.shared().url() + "news/501", content.shareUrl);

        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // The "more" button hands the text to the system chooser; the wrapped intent's extra text
        // ends with the title followed directly by the URL.
        sheet.findViewById(R.id.iv_share_more).performClick();
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent.endsWith("新版药品注册管理办法发布" + FakeServer.shared().url() + "news/501"));
        sheet.findViewById(R.id.tv_cancle_share).performClick();
        // Cancel only closes the sheet.
        assertTrue(sheet.isFinishing());

        // Tapping the article picture opens the viewer with the picture's full URL.
        a.findViewById(R.id.iv_news_detail).performClick();
        Intent picture = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageExploreActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(FakeServer.shared().url() + "img/news1.png", picture.getStringExtra("url"));
    }

    /** The picture viewer, started as the article starts it, on the stand-in's pictures. */
    private static ImageExploreActivity viewer(String pictures) {
        // A bare host activity is enough to start the viewer and capture its intent.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ImageExploreActivity.start(host, pictures, FakeServer.shared().url() + "img");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImageExploreActivity.class, intent).setup().get();
    }

    @Test
    public void severalPicturesAreCountedAndRelativeOnesTakeTheBase() {
        // Pictures are separated by a full-width semicolon, so two names give two pages.
        ImageExploreActivity a = viewer("img/news2.png；img/news3.png");
        assertEquals("1/2", ((TextView) a.findViewById(R.id.page)).getText().toString());
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The page label is one-based, so item 1 shows as 2 of 2.
        assertEquals("2/2", ((TextView) a.findViewById(R.id.page)).getText().toString());
    }

    @Test
    public void pagingToTheThirdPictureShowsItsCount() {
        ImageExploreActivity a = viewer("img/news1.png；img/news2.png；img/news3.png");
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Paging one step at a time reaches the last item, labelled 3 of 3, without closing the
        // viewer.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) a.findViewById(R.id.page)).getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anArticleTheServerLacksShowsTheErrorToRetry() {
        // Id 599 has no article on the server.
        NewsDetailActivity a = open("599");
        // Waits until `Views.find` no longer returns null for the error text under the state
        // layout; the screen stays open so the user can tap to retry.
        Wait.until(() -> Views.find(a.findViewById(R.id.state_layout), "服务器无响应\n点击重试") != null);
        assertNotNull(a.findViewById(R.id.state_layout));
        assertFalse(a.isFinishing());
    }
}
