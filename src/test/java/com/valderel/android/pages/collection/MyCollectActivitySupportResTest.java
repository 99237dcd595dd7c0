/*
 * Opens HomeActivity as a logged-in user, switches to the me tab, and taps the favourites entry
 * after draining the screens started so far. MyCollectActivity is then built from the resulting
 * intent. The test checks that it starts CollectionAct and finishes itself, handing the favourites
 * on.
 */
package com.valderel.android.pages.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.pages.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The favourites of the me tab: handed on to the current app's favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
        OldApp.login("testuser", "test1234");
    }

    @Test
    public void meTabOpensTheFavouritesOfTheCurrentApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // switchFragment takes the me view as its argument, as a tap on the tab would.
        home.switchFragment(home.findViewById(R.id.me));
        Wait.until(() -> home.findViewById(R.id.fl_collect_me) != null);
        // Each call consumes one started intent, so after the loop the next intent read is the one
        // from the tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens started so far
        }
        home.findViewById(R.id.fl_collect_me).performClick();
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCollectActivity.class.getName(), mine.getComponent().getClassName());

        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class, mine).setup().get();
        // MyCollectActivity starts CollectionAct while being set up, so the intent is already
        // queued here.
        assertEquals("com.valderel.android.ui.collection.CollectionAct", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
