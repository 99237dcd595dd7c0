/*
 * Robolectric tests of the web page screen, each starting from a reset fake server. The URL and
 * title come from extras, and the page is loaded into the WebView with the activity registered as
 * its "java" JavaScript interface. An adid extra makes the screen report the click to
 * member/clickAds, unless isform is set. A third test calls the bridge method directly with a type
 * 6 message and expects a share dialog.
 */
package com.valderel.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowDialog;

/** An ad's web page (as a news detail opens it): the link under the ad's title, the click counted, the "java" bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void adPageLoadsUnderItsTitleAndCountsTheClick() {
        String url = FakeServer.shared().url() + "static/ad.html";
        Intent i = new Intent().putExtra("url", url).putExtra("title", "新药上市速递").putExtra("adid", 7)
                .putExtra("time_type", "information");
        CommonWebAct a = Robolectric.buildActivity(CommonWebAct.class, i).setup().get();
        WebView web = a.findViewById(R.id.web);
        // The shadow records the URL passed to the WebView; Robolectric does not render the page.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("新药上市速递", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        assertSame(a, shadowOf(web).getJavascriptInterface("java"));
        Wait.until(() -> !FakeServer.shared().sent("member/clickAds").isEmpty());
        // The recorded query values are strings, so the int extra 7 is compared as "7".
        assertEquals("7", FakeServer.shared().sent("member/clickAds").get(0).get("adid"));
    }

    @Test
    public void formPageSkipsTheClickCount() {
        String url = FakeServer.shared().url() + "static/ad.html";
        // Both screens start in this test, and only the one without isform may report, so exactly
        // one request must arrive and it must carry adid 8.
        Robolectric.buildActivity(CommonWebAct.class, new Intent().putExtra("url", url).putExtra("adid", 7).putExtra("isform", 1)).setup();
        Robolectric.buildActivity(CommonWebAct.class, new Intent().putExtra("url", url).putExtra("adid", 8)).setup();
        Wait.until(() -> !FakeServer.shared().sent("member/clickAds").isEmpty());
        assertEquals(1, FakeServer.shared().sent("member/clickAds").size());
        assertEquals("8", FakeServer.shared().sent("member/clickAds").get(0).get("adid"));
    }

    @Test
    public void pageSharesItsPictureThroughTheJavaBridge() {
        // The shareBaseInfo value is a base64 PNG data URL, the form in which the bridge message
        // carries the picture.
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        CommonWebAct a = Robolectric.buildActivity(CommonWebAct.class,
                new Intent().putExtra("url", FakeServer.shared().url() + "static/ad.html").putExtra("title", "年度报告")).setup().get();
        a.jsCallNativeMethods("{\"type\":6,\"shareBaseInfo\":\"" + png + "\"}");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weichant).isShown());
    }
}
