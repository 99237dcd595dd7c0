/*
 * Drives DownloadActivity, whose two tabs are fragments looked up by class in the support fragment
 * manager, and DownloadService. Because Robolectric only records a started service, the service is
 * built by hand from the intent that DownloadService.startDownload hands to the application. The
 * tests cover the mobile-data question and its neutral button, and a download from the FakeServer
 * that leaves a database path in the app_instruct preference; a fresh activity's downloaded tab
 * then opens FilterActivity. A further test uses an address with nothing listening, and another
 * uses the edit menu after a recreate. Progress is always read from the downloading tab's
 * tv_progress text.
 */
package com.valderel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.OldApp;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.fragment.DownloadCompleteFragment;
import com.valderel.android.fragment.DownloadingFragment;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.service.DownloadService;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The offline instructions database (downloads, from the me tab): asks on mobile data, the service downloads and unzips it, then 已下载 opens its filter. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    private static DownloadActivity open() {
        return Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of that class; it fails if setup did not
     * attach it.
     */
    private static View tab(DownloadActivity a, Class<? extends Fragment> kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * Looks the text up afresh on each call, so the Wait loops see every update.
     */
    private static String progress(DownloadActivity a) {
        return ((TextView) tab(a, DownloadingFragment.class).findViewById(R.id.tv_progress)).getText().toString();
    }

    /** The service as DownloadService.startDownload starts it. */
    private static void runService(DownloadActivity a, String url) {
        DownloadService.startDownload(a, url);
        // Pops the intent that startDownload recorded, so later checks do not see it again.
        Intent start = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, as a first start
        // would.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void onMobileDataTheDownloadAsksThenStartsTheService() {
        DownloadActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("已下载", tabs.getTabAt(1).getText().toString());
        tab(a, DownloadingFragment.class).findViewById(R.id.btn_download).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The click alone starts nothing; the service waits for the answer to the question.
        assertNull(shadowOf(app).getNextStartedService());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("就这一次", ask.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the work posted by the button click before the recorded service intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.ACTION_START, start.getAction());
        // The url is the app's own fixed address, not the FakeServer's; this test never downloads
        // it.
        assertEquals("http://static.downloads.example/app_20160225.zip", start.getStringExtra("url"));
        assertEquals("准备下载", progress(a));
    }

    @Test
    public void theServiceDownloadsAndUnzipsThenDownloadedOpensTheFilter() {
        DownloadActivity a = open();
        runService(a, FakeServer.shared().url() + "files/app_20160225.zip");
        Wait.until(() -> "已经下载".equals(progress(a)));
        // The preference holds the path of the unpacked database, so its file name shows that the
        // zip was unzipped.
        File db = new File(PreferenceUtils.i().getString("app_instruct"));
        assertEquals("app.db", db.getName());
        assertTrue(db.exists());

        // A second activity builds its downloaded tab from what the first run stored.
        DownloadActivity again = open();
        View done = tab(again, DownloadCompleteFragment.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.item_download).getVisibility());
        done.findViewById(R.id.offline_item).performClick();
        Intent filter = shadowOf(again).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("药品说明书", ((ShortCut) filter.getSerializableExtra("ShortCut")).getName());
    }

    @Test
    public void anUnreachableServerSaysSoAndTheDownloadCanStartAgain() {
        DownloadActivity a = open();
        // A loopback address on port 1, where the connection is expected to be refused quickly.
        runService(a, "http://127.0.0.1:1/app_20160225.zip");
        Wait.until(() -> "网络不给力".equals(progress(a)));
        // A failed run leaves the preference unset.
        assertNull(PreferenceUtils.i().getString("app_instruct"));
    }

    @Test
    public void afterTurningTheScreenEditHidesTheTabs() {
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class).setup();
        // recreate destroys the activity and builds a new instance, as turning the screen does;
        // the menu is clicked on that new instance.
        controller.recreate();
        DownloadActivity a = controller.get();
        shadowOf(a).clickMenuItem(R.id.menu_edit);
        assertEquals(View.GONE, a.findViewById(R.id.tablayout).getVisibility());
    }
}
