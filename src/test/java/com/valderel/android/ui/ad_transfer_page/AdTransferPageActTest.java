/*
 * Goes from a shared link to the article it promotes. MainAct receives jump_position "5" and the
 * link's key=value pairs, and starts AdTransferPageAct with the ad's id. That page titles itself
 * with the ad title and loads the transit URL for the ad id. Its transfer bridge method opens the
 * article whose id the link named.
 */
package com.valderel.android.ui.ad_transfer_page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.server.FakeServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity transfer page: opened from a shared link (MainAct jump_position 5), its page's transfer goes to the ad. */
@RunWith(RobolectricTestRunner.class)
public class AdTransferPageActTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    @Test
    public void sharedLinkOpensTheTransferPageWhoseButtonOpensTheArticle() {
        Intent link = new Intent().putExtra("jump_position", "5")
                .putExtra("web_share", new ArrayList<>(Arrays.asList("jump_position=5", "adid=7", "ac_id=3", "type=2", "arid=88", "adtitle=春季活动")));
        // MainAct acts on the link during setup, so the transfer page intent is already queued
        // when setup returns.
        MainAct main = Robolectric.buildActivity(MainAct.class, link).setup().get();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AdTransferPageAct.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("adid"));

        AdTransferPageAct a = Robolectric.buildActivity(AdTransferPageAct.class, open).setup().get();
        assertEquals("春季活动", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        // The ad id 7 carried from the link is appended to the transit page URL as the "adid"
        // query parameter.
        assertEquals("https://app.example/TransitPage/activity?adid=7", shadowOf(web).getLastLoadedUrl());

        // Called with an empty argument, as the page script would call it. The article still opens
        // with id 88, so the id comes from the link's "arid", not from the argument.
        a.transfer("");
        // The transfer's navigation is posted to the main looper, so it has to run before the
        // started activity can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(NewDetailAct.class.getName(), article.getComponent().getClassName());
        assertEquals("88", article.getStringExtra("aid"));
    }
}
