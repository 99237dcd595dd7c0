/*
 * Drives DocumentPreviewActivity as a result list opens it, with a url, the type "pdf" and a name,
 * against the FakeServer's files path. One test registers a connected mobile network, answers the
 * asking AlertDialog with its negative button, and then waits for three results: the
 * DOWNLOAD_IN_MOBILE preference turns true, the DocumentDAO holds one record for the url, and the
 * file sits in the PDF cache. It then expects a second dialog. The other test sets the preference
 * first and expects a toast, a finishing activity and no record. Each check polls through
 * Wait.until, which idles the main looper while the download runs elsewhere.
 */
package com.valderel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valderel.android.Config;
import com.valderel.android.OldApp;
import com.valderel.android.Wait;
import com.valderel.android.bean.Document;
import com.valderel.android.db.DocumentDAO;
import com.valderel.android.utils.MD5;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** A document (as the result list opens it): asks on mobile data, downloads into the cache, records it, then looks for a reader. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPreviewActivitySupportResTest {

    @Before
    public void setUp() {
        OldApp.fresh();
    }

    /**
     * setup() runs the activity through create, start and resume, so it has already begun its work
     * when this returns.
     */
    private static DocumentPreviewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class)
                .putExtra("url", url).putExtra("type", "pdf").putExtra("name", "阿莫西林胶囊说明书");
        return Robolectric.buildActivity(DocumentPreviewActivity.class, intent).setup().get();
    }

    /**
     * Reads the dialog's standard message view; the cast assumes the dialog was built with a plain
     * text message.
     */
    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void onMobileDataItAsksThenDownloadsRecordsAndOffersAReader() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the mobile network type as connected in the shadow ConnectivityManager, so that
        // the activity asks before downloading.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        String url = FakeServer.shared().url() + "files/amoxicillin.pdf";
        open(url);
        // Taken right after open, so the question must already be on screen once setup has run.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否打开用流量下载文件的开关", message(ask));
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The test expects the negative button to turn the preference on, and waits because that
        // may happen after the click returns.
        Wait.until(() -> PreferenceUtils.i().getBoolean("DOWNLOAD_IN_MOBILE"));

        DocumentDAO dao = new DocumentDAO(RuntimeEnvironment.getApplication());
        // query(null, null) is used here to count every record, and the wait needs exactly one.
        Wait.until(() -> dao.query(null, null).size() == 1);
        // Queried with only the start of the name given in open, together with the type.
        Document d = dao.query("阿莫西林", "pdf").get(0);
        assertEquals(url, d.getUrl());
        // The cache file is named by the MD5 of the full url, so one url always maps to the same
        // file.
        File file = new File(Config.getPDFCacheDir() + MD5.getMD5String(url) + ".pdf");
        assertTrue(file.exists());
        // Compares by identity: waits until a dialog other than the first question has been shown.
        Wait.until(() -> ShadowDialog.getLatestDialog() != ask);
        assertEquals("没有找到文档阅读器", message((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aMissingFileSaysSoAndCloses() {
        // With the preference already on, no question is shown and the download starts at once.
        PreferenceUtils.i().setBoolean("DOWNLOAD_IN_MOBILE", true);
        DocumentPreviewActivity a = open(FakeServer.shared().url() + "files/missing.pdf");
        Wait.until(a::isFinishing);
        assertEquals("下载失败,没有在服务器上找到该文件", ShadowToast.getTextOfLatestToast());
        // A failed download must leave no record behind.
        ArrayList<Document> none = new DocumentDAO(a).query(null, null);
        assertEquals(0, none.size());
    }
}
