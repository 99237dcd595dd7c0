package com.valderel.android.ui.splash;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older splash screen (support library): it only runs its base class and stays open. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivitySupportResTest {

    @Test
    public void opensOnItsBaseClass() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(a.isFinishing());
    }
}
