/*
 * Sends JPush's notification-opened broadcast to MyReceiver, with EXTRA_EXTRA set to JSON whose
 * "txt" field carries the payload. The test then reads the next activity started on the
 * application. Each test logs in first. A payload without "txt" starts nothing. Otherwise the
 * payload's "type" and "msgtype" choose among an article, a message and a registration-change
 * screen, each with ids copied into named extras.
 */
package com.valderel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.valderel.android.TestLogin;
import com.valderel.android.base.App;
import com.valderel.android.ui.message.MessageDetailAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped JPush notification (MyReceiver): the screen its payload names. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * The receiver is given the application context, so its started activities are recorded on the
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Only the setup side effect is needed here; the returned server is not kept.
        TestLogin.server();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /**
     * Wraps the payload under "txt" and consumes one started intent per call, so consecutive taps
     * in one test each see only their own launch.
     */
    private Intent tap(String txt) {
        Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"txt\":" + txt + "}");
        new MyReceiver().onReceive(app, tapped);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void payloadWithoutTxtOpensNothing() {
        TestLogin.as("testuser", "test1234");
        Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        // The payload here is bare "{}" with no "txt", and no activity is started.
        new MyReceiver().onReceive(app, tapped);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void payloadOpensItsScreen() {
        TestLogin.as("testuser", "test1234");
        // Type "1" with msgtype "1" opens NewDetailAct, with "infoid" 101 passed as "aid".
        Intent article = tap("{\"type\":\"1\",\"msgtype\":\"1\",\"infoid\":\"101\"}");
        assertEquals(NewDetailAct.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("aid"));
        // The default of 0 makes this assertion prove that "isfrom" was set to 1, not just read
        // with a missing key.
        assertEquals(1, article.getIntExtra("isfrom", 0));

        // Msgtype "3" under the same type opens the message detail, keyed by "msgid".
        Intent notice = tap("{\"type\":\"1\",\"msgtype\":\"3\",\"msgid\":\"11\"}");
        assertEquals(MessageDetailAct.class.getName(), notice.getComponent().getClassName());
        assertEquals("11", notice.getStringExtra("msgid"));

        // Type "4" opens the registration change screen. Here "id" passes through unchanged and
        // "infoid" 501 becomes "msg_readid".
        Intent change = tap("{\"type\":\"4\",\"id\":\"41\",\"infoid\":\"501\"}");
        assertEquals(ResgistShuoLiChangeAct.class.getName(), change.getComponent().getClassName());
        assertEquals("41", change.getStringExtra("id"));
        assertEquals("501", change.getStringExtra("msg_readid"));
    }
}
