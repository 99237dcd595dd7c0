/*
 * Covers WebviewActivity and TestActivity's open handler. The web page is started through
 * WebviewActivity.start from a TestActivity, as a text link does, and is then built from the
 * recorded intent. The web view is the first child of the content frame, and its shadow reports
 * the last url loaded. TestActivity's open is called with different views and judged by what it
 * starts or shows.
 */
package com.valderel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.valderel.android.R;
import com.valderel.android.pages.newsdetail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The in-app web page (a promotion's or a text link's url) and the developer's test screen. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensSupportResTest {

    @Test
    public void webPageLoadsItsUrlAndWithoutOneCloses() {
        // as a text link (MyClickSpan) starts it from its screen
        TestActivity from = Robolectric.buildActivity(TestActivity.class).setup().get();
        // start only records the intent on the starting activity; the next line picks that intent
        // up to build the page.
        WebviewActivity.start(from, "http://example.test/promo.html");
        Intent i = shadowOf(from).getNextStartedActivity();
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class, i).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://example.test/promo.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // An empty intent carries no url, so the activity is expected to finish during setup.
        WebviewActivity none = Robolectric.buildActivity(WebviewActivity.class, new Intent()).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void testScreenOpensTheTypedNewsElseShowsTheDialog() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        // With the news_id field still empty, open starts nothing.
        a.open(a.findViewById(R.id.news_btn));
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.news_id)).setText("1001");
        // The typed text is passed on unchanged as the NEWS_ID string extra.
        a.open(a.findViewById(R.id.news_btn));
        Intent news = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1001", news.getStringExtra("NEWS_ID"));

        // Given the toolbar instead of the news button, open shows a dialog rather than starting
        // an activity.
        a.open(a.findViewById(R.id.toolbar));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
    }
}
