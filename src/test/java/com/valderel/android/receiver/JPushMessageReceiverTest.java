/*
 * Drives JPushMessageReceiver.onReceive directly with a custom-message intent that carries the
 * message text, the content type and a JSON extra. It then reads back the notification that
 * Robolectric's NotificationManager shadow holds under id 1. It also follows that notification's
 * content PendingIntent to the activity it would open. The subscription count and the
 * feedback-reply flag that the receiver stores are cleared after each test, so one test's values
 * cannot satisfy the next test's assertions.
 */
package com.valderel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valderel.android.base.App;
import com.valderel.android.pages.feedback.NewFeedbackActivity;
import com.valderel.android.pages.subscribe.SubscribeManageActivity;
import com.valderel.android.util.SharePrenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A JPush custom message: a subscription change or a feedback reply is counted and notified; the notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class JPushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Setting both keys to null clears whatever the receiver saved, because the assertions read
     * these values back through App.
     */
    @After
    public void tearDown() {
        SharePrenceHelper.setInfo("subscribe_count", null);
        SharePrenceHelper.setInfo("feedback_reply", null);
    }

    /**
     * Posts one message and returns the notification under id 1. Calling it twice in one test
     * returns the second message's notification, which shows the receiver reuses id 1 and replaces
     * the earlier one.
     */
    private Notification message(String type, String content, String extra) {
        Intent i = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", content)
                .putExtra("cn.jpush.android.CONTENT_TYPE", type)
                .putExtra("cn.jpush.android.EXTRA", extra);
        new JPushMessageReceiver().onReceive(app, i);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /**
     * Robolectric keeps the Intent wrapped in the PendingIntent, so its component name tells which
     * screen a tap would open.
     */
    private static String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void subscriptionChangeIsCountedAndOpensTheSubscriptions() {
        // A specific content value such as a drug name is placed into the notification text.
        Notification n = message("register_subscribe_change", "阿司匹林", "{\"cnt\":1}");
        assertEquals("您订阅的阿司匹林有变化了", shadowOf(n).getContentText().toString());
        assertEquals(SubscribeManageActivity.class.getName(), opens(n));
        // When the content is the generic word 订阅 the receiver switches to a generic text, and the
        // "cnt" value 3 from the extra becomes App's subscribe count.
        n = message("register_subscribe_change", "订阅", "{\"cnt\":3}");
        assertEquals("您的订阅有变化了", shadowOf(n).getContentText().toString());
        assertEquals(3, App.getInstance().getSubscribeCount());
    }

    @Test
    public void feedbackReplyIsMarkedAndOpensTheFeedback() {
        // An empty JSON extra is enough for a feedback reply. The content becomes the notification
        // text as is, and the reply flag is set to true.
        Notification n = message("feedback_reply", "客服回复了您的反馈", "{}");
        assertTrue(App.getInstance().getReply());
        assertEquals("客服回复了您的反馈", shadowOf(n).getContentText().toString());
        assertEquals(NewFeedbackActivity.class.getName(), opens(n));
    }
}
