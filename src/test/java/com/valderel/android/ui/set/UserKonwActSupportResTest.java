/*
 * Opens the older user notice screen against the test backend and checks its title. It then checks
 * that tv_content comes to hold the notice text.
 */
package com.valderel.android.ui.set;

import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older user notice page (support library): it shows the title and text user/getuserRead answers. */
@RunWith(RobolectricTestRunner.class)
public class UserKonwActSupportResTest {

    @Test
    public void showsTheNoticeOfTheBackend() {
        TestLogin.server();
        Views.enableClicks();
        UserKonwAct a = Robolectric.buildActivity(UserKonwAct.class).setup().get();
        Taps.shows(a, "隐私保护政策");
        // The content comes from the backend reply, so it is polled rather than read right after
        // setup.
        Wait.until(() -> ((TextView) a.findViewById(R.id.tv_content)).getText().toString().contains("示例平台的隐私保护政策"));
    }
}
