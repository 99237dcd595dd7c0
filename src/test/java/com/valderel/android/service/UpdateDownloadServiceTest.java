package com.valderel.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The new version's download (url from the update check): saved under Downloads, then handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadServiceTest {

    @Test
    public void downloadsThePackageAndOpensTheInstaller() throws Exception {
        // Passing null writes no leftover, so this is a clean download.
        Intent install = download(null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = apk();
        assertEquals("file://" + apk.getAbsolutePath(), install.getDataString());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aPartFileLeftByAnEarlierDownloadIsDownloadedAgain() throws Exception {
        // "PK sa" is the first five bytes of the served body. The finished file must equal the
        // full body exactly, not the leftover followed by it.
        download("PK sa");
        assertEquals("PK sample package", new String(java.nio.file.Files.readAllBytes(apk().toPath()), "UTF-8"));
    }

    /** The package file under Downloads. */
    private static File apk() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates the directory so the leftover can be written before the service runs.
        dir.mkdirs();
        return new File(dir, "valderel.apk");
    }

    /** Runs the service on the stand-in's package, with leftover (if not null) already in the file; the installer intent. */
    private static Intent download(String leftover) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UpdateDownloadService.class)
                .putExtra("url", FakeServer.shared().url() + "files/app.apk").putExtra("fileName", "valderel.apk");
        // Only create() is called, and onHandleIntent is invoked by hand below, so the download
        // runs within this test instead of on a service worker thread.
        UpdateDownloadService service = Robolectric.buildService(UpdateDownloadService.class, intent).create().get();
        File apk = apk();
        // The leftover goes into the same path the service writes to, because both come from
        // apk().
        if (leftover != null) {
            java.nio.file.Files.write(apk.toPath(), leftover.getBytes("UTF-8"));
        }
        service.onHandleIntent(intent);
        // The installer is started after the download completes, so the test waits with peek,
        // which leaves the intent queued for the get below.
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
