/*
 * Builds the older SubscribeAct from the intent extras "addwhere" and "count". In these tests, "1"
 * gives the count and status entry, and "0" gives the no-permission view with the apply link.
 * setUp prepares the test backend, and both setUp and tearDown call Views.enableClicks.
 */
package com.valderel.android.ui.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.subscribe_status.SubscribeStatusAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older subscription entry: the unread count, the status list, and the apply page when subscribing is not allowed. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeActSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        Views.enableClicks();
    }

    /**
     * open always passes count "3". Only addwhere varies between the tests.
     */
    private static SubscribeAct open(String addwhere) {
        Intent i = new Intent(App.app, SubscribeAct.class).putExtra("addwhere", addwhere).putExtra("count", "3");
        return Robolectric.buildActivity(SubscribeAct.class, i).setup().get();
    }

    @Test
    public void countAndStatusList() {
        SubscribeAct a = open("1");
        // The count extra is shown as given in comments_num.
        assertEquals("3", ((TextView) a.findViewById(R.id.comments_num)).getText().toString());
        a.findViewById(R.id.mess_ralete).performClick();
        Intent status = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeStatusAct.class.getName(), status.getComponent().getClassName());
        // The addwhere value is passed on unchanged to SubscribeStatusAct.
        assertEquals("1", status.getStringExtra("addwhere"));
    }

    @Test
    public void withoutTheRightItOffersToApply() {
        SubscribeAct a = open("0");
        View root = a.getWindow().getDecorView();
        // With addwhere "0", shadow_layout is hidden and the contact text is shown instead.
        // tv_nopression_state03 leads to ApplyForActivity.
        assertEquals(View.GONE, a.findViewById(R.id.shadow_layout).getVisibility());
        assertNotNull(Views.find(root, "立即联系客服"));
        a.findViewById(R.id.tv_nopression_state03).performClick();
        assertEquals(ApplyForActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
