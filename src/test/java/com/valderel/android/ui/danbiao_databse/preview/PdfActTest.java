package com.valderel.android.ui.danbiao_databse.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Intent i = new Intent().putExtra("url", FakeServer.shared().url() + "static/file.pdf").putExtra("title", "药品销售")
                .putExtra("commonId", "4").putExtra("isfrom", "说明书附件");
        PdfAct<?> a = Robolectric.buildActivity(PdfAct.class, i).setup().get();
        assertFalse(a.isFinishing());
        assertEquals("说明书附件", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
    }

    @Test
    public void missingUrlIsRefused() {
        Intent i = new Intent().putExtra("title", "药品销售").putExtra("commonId", "4");
        PdfAct<?> a = Robolectric.buildActivity(PdfAct.class, i).setup().get();
        assertTrue(a.isFinishing());
        assertEquals("无法打开此文件!", ShadowToast.getTextOfLatestToast());
    }
}
