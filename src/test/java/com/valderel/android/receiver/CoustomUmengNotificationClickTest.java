/*
 * Feeds an Umeng `UMessage` to the notification click handler the app gives `PushAgent` and reads
 * what it starts on the application. `tap` builds the message's extras from key and value pairs
 * and checks the two starts in order. After `initThirdPart` installs the handler, the push's type
 * extra picks the target screen and its other extras become that screen's extras.
 */
package com.valderel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.valderel.android.TestLogin;
import com.valderel.android.ui.guide.GuideActivity;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;
import com.valderel.android.ui.subscribe_core.subscribe_status.SubscribeStatusListAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped Umeng notification: the handler the app gives the push service opens the app, then the screen the push names. */
@RunWith(RobolectricTestRunner.class)
public class CoustomUmengNotificationClickTest {
    /**
     * Starts go through the application context, so its shadow records them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestLogin.server();
    }

    /**
     * Arguments alternate key and value; an odd count makes `extra[i + 1]` throw.
     */
    private Intent tap(String... extra) {
        UMessage msg = new UMessage();
        for (int i = 0; i < extra.length; i += 2) {
            msg.extra.put(extra[i], extra[i + 1]);
        }
        // The handler comes from the push SDK, so `initThirdPart` must have run first.
        PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, msg);
        // the latest start is the push's screen; before it the handler opened the app's launcher
        Intent screen = shadowOf(app).getNextStartedActivity();
        // The older start must be the app's guide screen, checked after the push's screen is
        // taken.
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return screen;
    }

    @Test
    public void subscriptionPushOpensItsScreen() {
        ((com.valderel.android.base.App) app).initThirdPart();
        // Type 4 opens the change screen and passes `infoid` on as the read id.
        Intent change = tap("type", "4", "id", "41", "infoid", "501");
        assertEquals(ResgistShuoLiChangeAct.class.getName(), change.getComponent().getClassName());
        assertEquals("501", change.getStringExtra("msg_readid"));

        // Type 5 opens the status list with the body text as the drug name.
        Intent list = tap("type", "5", "id", "41", "body", "阿司匹林肠溶片");
        assertEquals(SubscribeStatusListAct.class.getName(), list.getComponent().getClassName());
        assertEquals("阿司匹林肠溶片", list.getStringExtra("name"));
    }
}
