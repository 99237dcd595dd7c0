/*
 * Builds MipushTestActivity with a "body" extra whose JSON holds the push payload under "extra",
 * then checks which activities it starts. The payload's "type" selects the first screen. Once
 * resumed, the activity also starts MainAct and finishes. The VIP case continues into OpenVipAct:
 * its web page, the request it sends and its JS bridge method that opens the order. User info is
 * cleared after each test so a login does not leak into later tests.
 */
package com.valderel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.subscribe_core.subscribe_status.SubscribeStatusListAct;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A vendor-channel push (MipushTestActivity, body in "body"): the screen it names, then the main screen; the VIP notice (OpenVipAct) and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class MipushTestActivityTest {
    /**
     * Records the requests the VIP page sends, so the test can check the id it reported.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /**
     * Stops at create() and leaves start and resume to the caller. This lets a test see the first
     * launched screen before the later lifecycle adds MainAct to the queue.
     */
    private static ActivityController<MipushTestActivity> push(String extra) {
        Intent i = new Intent(App.app, MipushTestActivity.class).putExtra("body", "{\"extra\":" + extra + "}");
        return Robolectric.buildActivity(MipushTestActivity.class, i).create();
    }

    @Test
    public void subscriptionPushOpensItsStatusList() {
        TestLogin.as("testuser", "test1234");
        // Type 5 opens the subscription status list, passing the payload's "id" through and its
        // "body" as "name".
        MipushTestActivity a = push("{\"type\":5,\"id\":\"31\",\"body\":\"阿司匹林注册\"}").get();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeStatusListAct.class.getName(), open.getComponent().getClassName());
        assertEquals("31", open.getStringExtra("id"));
        assertEquals("阿司匹林注册", open.getStringExtra("name"));
    }

    @Test
    public void vipNoticeOpensAndItsPageGoesToTheOrder() {
        TestLogin.as("testuser", "test1234");
        // Type 1 with msgtype "5" opens OpenVipAct, and the payload's "msgid" travels under the
        // key "infoid".
        ActivityController<MipushTestActivity> c = push("{\"type\":1,\"msgtype\":\"5\",\"msgid\":\"77\",\"push_type\":\"2\"}");
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(OpenVipAct.class.getName(), open.getComponent().getClassName());
        assertEquals("77", open.getStringExtra("infoid"));
        // MainAct is started only after start and resume, and the push activity finishes itself,
        // so MainAct is the next intent left in the queue.
        c.start().resume();
        assertEquals(MainAct.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());

        // Built from the same intent MipushTestActivity produced, so OpenVipAct receives infoid
        // 77.
        OpenVipAct v = Robolectric.buildActivity(OpenVipAct.class, open).setup().get();
        WebView web = v.findViewById(R.id.web);
        // The page HTML arrives asynchronously through loadDataWithBaseURL, so the test waits
        // until a load has been recorded before it inspects the data.
        Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("您的VIP订单77待支付"));
        // The page reports the order id 77 to member/userchange as parameter "id".
        assertEquals("77", server.sent("member/userchange").get(0).get("id"));
        // Calls the JS bridge method the way the page script would. The order number it receives
        // becomes the "order_no" extra of OrderDetailAct.
        v.noParameterGotopayFunction("NO2026");
        Intent order = shadowOf(v).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), order.getComponent().getClassName());
        assertEquals("NO2026", order.getStringExtra("order_no"));
    }
}
