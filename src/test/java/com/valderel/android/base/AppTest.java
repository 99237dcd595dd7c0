package com.valderel.android.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** The job "the app starts": base.App comes from the manifest and its onCreate runs to the end. */
    @Test
    public void appIsCreatedFromTheManifestAndStarts() {
        assertSame(RuntimeEnvironment.getApplication(), App.app);
        assertSame(App.app.getApplicationContext(), App.AppContext);
        assertNotNull(App.app.adStatisticsModel);
        assertTrue(ImageLoader.getInstance().isInited());
        // nobody is logged in yet: an empty user, not null
        assertNotNull(App.app.getUserInfo());
    }
}
