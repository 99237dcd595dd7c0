package com.valderel.android.ui.set;

import static org.junit.Assert.assertEquals;

import com.valderel.android.PALogin;
import com.valderel.android.PAViews;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older user notice page (support library): it asks user/getuserRead for its text. */
@RunWith(RobolectricTestRunner.class)
public class UserKonwActSupportResTest {

    @Test
    public void opensAndAsksForTheNotice() {
        PALogin.server();
        PAViews.enableClicks();
        Robolectric.buildActivity(UserKonwAct.class).setup();
        Wait.until(() -> FakeServer.shared().sent("user/getuserRead").size() == 1);
        assertEquals(1, FakeServer.shared().sent("user/getuserRead").size());
    }
}
