/*
 * Drives the scan screen and the screens it leads to under Robolectric with native graphics, so
 * real Bitmap pixels and PNG compression are available on the JVM. Before each test, setUp
 * prepares the test backend through TestLogin.server, calls Views.enableClicks and grants the
 * camera permission, all before any screen is built. open builds ScanActivity for a "type" extra:
 * the tests use 1 for reading codes and 2 for drug photos. pick feeds picture bytes through the
 * gallery round trip, and qr renders a QR code into those bytes. Results are read from the intents
 * the screens start, and backend effects from FakeServer's record of sent requests.
 */
package com.valderel.android.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.valderel.android.Views;
import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.modle.ScanPictureResultModel;
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct;
import com.valderel.android.util.SHA;
import com.valderel.server.FakeServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Scan: a code seen by the camera or found in a picture, a drug photo and its result, the code's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    @Before
    public void setUp() {
        TestLogin.server();
        Views.enableClicks();
        // The permission is granted in setUp, so every ScanActivity built later in a test starts
        // with camera access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * setup() takes the activity through create, start and resume before get returns it, so
     * findViewById works on the result at once.
     */
    private static ScanActivity open(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ScanActivity.class, i).setup().get();
    }

    /** Picks a picture with these bytes in the gallery the screen opened. */
    private static void pick(ScanActivity a, byte[] picture) {
        // The shadow content resolver answers this URI with the given bytes. The supplier makes a
        // new ByteArrayInputStream on each call, so the screen can open the picture more than
        // once. The URI must be registered before the result is delivered below.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        // The screen must start an ACTION_PICK intent. That intent is taken off the started list,
        // checked, and then answered, so the result matches a request the screen really made.
        a.openPic(null);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // receiveResult calls the activity's result handling with RESULT_OK and the registered URI
        // as data, the way the gallery would reply to the picked intent.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * qr encodes the text as a 240 by 240 QR bit matrix, paints it one pixel per cell into an
     * ARGB_8888 bitmap, and returns the PNG bytes. Quality 100 has no effect on PNG, which is
     * lossless.
     */
    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // A set cell becomes black and a clear cell white. For example, a set bit at (0,
                // 0) gives a black pixel at the bitmap's top-left.
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void codeSeenByTheCameraOpensItsPage() {
        ScanActivity a = open(1);
        assertEquals("扫一扫", ((TextView) a.findViewById(R.id.comm_title)).getText().toString());
        HuaweiScanView scanner = a.findViewById(R.id.zxingview);
        ((RemoteView) scanner.getChildAt(0)).show("6901234567892");
        // Idling the main looper runs the work the screen posted in response, so the started
        // activity exists before getNextStartedActivity reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanDetailAct.class.getName(), next.getComponent().getClassName());
        // The "upc" extra carries the decoded text unchanged.
        assertEquals("6901234567892", next.getStringExtra("upc"));
    }

    @Test
    public void codeInAPickedPictureIsDecoded() throws Exception {
        ScanActivity a = open(1);
        pick(a, qr("6901234567892"));
        // Decoding is not finished when pick returns, so the condition polls with
        // peekNextStartedActivity. Peek leaves the intent in place for getNextStartedActivity on
        // the next line.
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("6901234567892", shadowOf(a).getNextStartedActivity().getStringExtra("upc"));
    }

    @Test
    public void drugPhotoIsUploadedAndTheRecognisedDrugShown() {
        ScanActivity a = open(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.camera_tip).getVisibility());
        // These four bytes are no valid image. The checks below still expect exactly one
        // identify/identify upload and a DistinguishDetailActivity opened with the reply.
        pick(a, new byte[]{1, 2, 3, 4});
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(DistinguishDetailActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, FakeServer.shared().sent("identify/identify").size());

        // The result intent is replayed into a real DistinguishDetailActivity, so the drug name
        // and maker shown can be checked on its views.
        DistinguishDetailActivity d = Robolectric.buildActivity(DistinguishDetailActivity.class, result).setup().get();
        TextView name = Views.find(d.getWindow().getDecorView(), "阿莫西林胶囊");
        assertNotNull(Views.find(d.getWindow().getDecorView(), "示例制药有限公司"));
        ((View) name.getParent()).performClick();
        assertEquals("6901234567892", shadowOf(d).getNextStartedActivity().getStringExtra("upc"));
    }

    @Test
    public void emptyPhotoIsNotRecognised() {
        ScanActivity a = open(2);
        pick(a, new byte[0]);
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = shadowOf(a).getNextStartedActivity();
        // An empty picture still opens the result screen. Its "data" extra is a
        // ScanPictureResultModel.Data whose name is null, and the detail screen shows the
        // not-recognised message for it.
        assertTrue(((ScanPictureResultModel.Data) result.getSerializableExtra("data")).getName() == null);
        DistinguishDetailActivity d = Robolectric.buildActivity(DistinguishDetailActivity.class, result).setup().get();
        assertNotNull(Views.find(d.getWindow().getDecorView(), "未识别到药品，请换个角度重新拍摄"));
    }

    @Test
    public void codePageLoadsTheCodeAndItsBridgeOpensTheList() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanDetailAct.class).putExtra("upc", "6901234567892");
        ScanDetailAct a = Robolectric.buildActivity(ScanDetailAct.class, i).setup().get();
        WebView web = a.findViewById(R.id.web);
        // The loaded URL must contain "code=" followed by SHA.encrypt of the code, not the raw
        // code.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("code=" + SHA.encrypt("6901234567892")));
        // The JSON is what the page would pass to the bridge. Its value object carries href
        // "ylqx", which must come through unchanged as the href extra of the InstrumentListAct
        // intent.
        a.jsCallNativeMethods("{\"type\":\"3\",\"value\":{\"href\":\"ylqx\",\"title\":\"医疗器械\",\"type\":\"1\",\"commonId\":\"9\"},"
                + "\"params\":[{\"name\":\"keyword\",\"valueStr\":\"6901234567892\"}]}");
        // The bridge handling is posted to the main looper, so it is idled before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(InstrumentListAct.class.getName(), list.getComponent().getClassName());
        assertEquals("ylqx", list.getStringExtra("href"));
    }

    @Test
    public void photoIntroductionOpens() {
        TakePhotoIntroduceActivity a = Robolectric.buildActivity(TakePhotoIntroduceActivity.class).setup().get();
        // The only check is that the screen stays open after setup.
        assertTrue(!a.isFinishing());
    }
}
