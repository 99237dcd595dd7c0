/*
 * Starts PdfAct with a document url and checks how it opens. The title bar shows the "isfrom"
 * extra, and on open a dialog asks how to open the attachment. For the first tested host, the
 * dialog offers opening in the app, which loads the online preview page with the document url as a
 * parameter. For the other tested host, that choice is hidden: confirming hands the url to a
 * viewer with ACTION_VIEW and finishes the screen. Without a url, the screen shows a toast and
 * finishes.
 */
package com.valderel.android.ui.danbiao_databse.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A document's preview (opened from a detail's attachment, DBDetailCLick). */
@RunWith(RobolectricTestRunner.class)
public class PdfActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void documentOpensUnderItsTitle() {
        // The url points at a static file on the server, and isfrom is the text expected in the
        // title bar.
        Intent i = new Intent().putExtra("url", FakeServer.shared().url() + "static/file.pdf").putExtra("title", "药品销售")
                .putExtra("commonId", "4").putExtra("isfrom", "说明书附件");
        PdfAct<?> a = Robolectric.buildActivity(PdfAct.class, i).setup().get();
        // For a valid url the screen stays open.
        assertFalse(a.isFinishing());
        assertEquals("说明书附件", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
    }

    /** Opens the attachment as a detail does; answers the open-with choice the screen shows. */
    static android.app.Dialog choice(PdfAct<?>[] a, String url) {
        Intent i = new Intent().putExtra("url", url).putExtra("title", "药品销售").putExtra("commonId", "4");
        // The activity goes into a[0] for the caller. The latest dialog must be the open-with
        // choice, which is returned.
        a[0] = Robolectric.buildActivity(PdfAct.class, i).setup().get();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("请选择打开附件方式！", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        return d;
    }

    @Test
    public void ownDocumentOpensInTheAppsPreview() {
        PdfAct<?>[] a = new PdfAct<?>[1];
        // For this host, tv_cancel serves as the in-app choice.
        TextView inApp = choice(a, "https://files.example/doc/leaflet.pdf").findViewById(R.id.tv_cancel);
        assertEquals("本应用打开", inApp.getText().toString());
        inApp.performClick();
        String loaded = Shadows.shadowOf(Views.webView(a[0].getWindow().getDecorView())).getLastLoadedUrl();
        // The WebView loads the online preview page with the document url in its query.
        assertTrue(loaded, loaded.startsWith("https://preview.example/onlinePreview?url="));
    }

    @Test
    public void otherDocumentsOpenOnlyInTheBrowser() {
        PdfAct<?>[] a = new PdfAct<?>[1];
        android.app.Dialog d = choice(a, "https://other.example/a.pdf");
        // For this host the in-app choice is hidden, which leaves only confirm.
        assertEquals(android.view.View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        d.findViewById(R.id.tv_comfir).performClick();
        Intent view = Shadows.shadowOf(a[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://other.example/a.pdf", view.getDataString());
        // After handing the url to the viewer, the screen finishes itself.
        assertTrue(a[0].isFinishing());
    }

    @Test
    public void missingUrlIsRefused() {
        Intent i = new Intent().putExtra("title", "药品销售").putExtra("commonId", "4");
        PdfAct<?> a = Robolectric.buildActivity(PdfAct.class, i).setup().get();
        // With no url extra, the activity finishes during setup and shows the 无法打开此文件! toast.
        assertTrue(a.isFinishing());
        assertEquals("无法打开此文件!", ShadowToast.getTextOfLatestToast());
    }
}
