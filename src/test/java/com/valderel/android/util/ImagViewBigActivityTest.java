/*
 * Robolectric tests of the full-size picture screen, each starting from a reset fake server. The
 * picture URL comes in the "img" extra and is loaded into a PhotoView, and a long press opens a
 * save dialog. One test checks that a picture the server no longer has makes saving end in a
 * failure toast. Another checks that without a URL a long press opens no dialog, while the back
 * control is still present.
 */
package com.valderel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.wight.photoview.PhotoView;
import com.valderel.server.FakeServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A picture of a leaflet shown large (as a detail's picture opens it); a long press offers to save it. */
@RunWith(RobolectricTestRunner.class)
public class ImagViewBigActivityTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void pictureIsShownAndLongPressOffersToSave() {
        Intent i = new Intent().putExtra("img", FakeServer.shared().url() + "static/banner.png");
        ImagViewBigActivity a = Robolectric.buildActivity(ImagViewBigActivity.class, i).setup().get();
        assertEquals("图片详情", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        PhotoView img = a.findViewById(R.id.img_big);
        // Picasso hands finished images over after a short delay: let the clock run
        Wait.until(() -> {
            // Each poll moves the paused main looper 250 ms forward, and Wait.until keeps polling
            // until the drawable is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return img.getDrawable() != null;
        });
        // Each request log entry pairs the path with the status code the fake server answered.
        assertTrue(FakeServer.shared().requests().contains("static/banner.png 200"));

        img.performLongClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertEquals("是否保存图片到相册！", ((TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("保存", ((TextView) pop.findViewById(R.id.tv_comfir)).getText().toString());
    }

    /** The picture cannot be fetched again when saving (here: gone from the server): the user is told it failed. */
    @Test
    public void savingAPictureThatCannotBeFetchedSaysItFailed() {
        // Permissions are granted first, so a missing permission is not what makes the save fail.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent().putExtra("img", FakeServer.shared().url() + "static/gone.png");
        ImagViewBigActivity a = Robolectric.buildActivity(ImagViewBigActivity.class, i).setup().get();
        a.findViewById(R.id.img_big).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfir).performClick();
        // The wait ends only once a toast exists whose text is not the start message.
        // String.valueOf turns a missing toast into "null", so equals never receives null.
        Wait.until(() -> !"开始保存图片...,请勿继续点击！".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存失败,请稍后再试...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPictureNoOffer() {
        ImagViewBigActivity a = Robolectric.buildActivity(ImagViewBigActivity.class, new Intent()).setup().get();
        PhotoView img = a.findViewById(R.id.img_big);
        img.performLongClick();
        // A null latest dialog means no dialog at all was shown during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertNotNull(a.findViewById(R.id.comm_back_lable));
    }
}
