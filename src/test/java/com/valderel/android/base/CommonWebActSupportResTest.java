/*
 * Opens the older web screen with an ad's extras and checks three things: the WebView loads the
 * given URL directly, the title bar shows the given title, and an ad click report reaches the fake
 * server with the ad's id.
 */
package com.valderel.android.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older web page (support screens): the link under its title, the ad click counted. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActSupportResTest {

    @Before
    public void setUp() {
        // Clears requests recorded by earlier tests, so sent("member/clickAds") holds only this
        // test's.
        FakeServer.shared().reset();
    }

    @Test
    public void pageLoadsUnderItsTitleAndCountsTheAdClick() {
        String url = FakeServer.shared().url() + "static/ad.html";
        // adid and acid are put as int extras.
        Intent i = new Intent().putExtra("url", url).putExtra("title", "用药指南").putExtra("adid", 3).putExtra("acid", 2);
        CommonWebAct a = Robolectric.buildActivity(CommonWebAct.class, i).setup().get();
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("用药指南", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        // The click report is sent asynchronously, so the test polls until the server has recorded
        // one.
        Wait.until(() -> !FakeServer.shared().sent("member/clickAds").isEmpty());
        // The int extra arrives at the server as the form value "3".
        assertEquals("3", FakeServer.shared().sent("member/clickAds").get(0).get("adid"));
    }
}
