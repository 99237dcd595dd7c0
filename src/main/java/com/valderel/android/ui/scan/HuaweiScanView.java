/*
 * Wraps a Huawei scan kit RemoteView in a FrameLayout and hands at most one decoded text per scan
 * round to a Delegate. startCamera builds the scanner, attaches it and drives it through create,
 * start and resume, and stopCamera reverses that and detaches it. Live camera results and
 * gallery-image decodes both reach deliverResult on the main thread. There the shared flags
 * delivered, readingImage and destroyed decide whether a result may still pass. startSpot and
 * decodeQRCode open a new round, and onDestroy ends the view for good and shuts down the image
 * worker.
 */
package com.valderel.android.ui.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 华为扫码内核适配层。
 */
public class HuaweiScanView extends FrameLayout {

    /**
     * A single thread runs gallery decodes one at a time, off the main thread.
     */
    private final ExecutorService imageWorker = Executors.newSingleThreadExecutor();

    private RemoteView scanner;
    private Delegate delegate;
    private boolean destroyed;
    private boolean readingImage;
    /**
     * Set once a result reaches the delegate. Later results are dropped until startCamera,
     * startSpot or decodeQRCode clears it.
     */
    private boolean delivered;

    public HuaweiScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        // Returns at once after onDestroy or while a scanner exists, so repeated calls do not
        // stack scanner views.
        if (destroyed || scanner != null) return;
        delivered = false;
        try {
            // The cast needs an Activity context. A ClassCastException would be a RuntimeException
            // and is caught below.
            scanner = new RemoteView.Builder()
                    .setContext((Activity) getContext())
                    .setFormat(8191)
                    .setContinuouslyScan(true)
                    .build();
            // Results are reposted to the main thread. They are dropped while an image decode is
            // pending, after stopCamera, or while the view is not visible.
            scanner.setOnResultCallback(results -> post(() -> {
                if (readingImage || scanner == null || getVisibility() != VISIBLE) return;
                deliverResult(results);
            }));
            // Camera errors are only logged and forwarded, and the scanner stays attached.
            scanner.setOnErrorCallback(errorCode -> {
                Log.e("HuaweiScan", "扫码相机错误：" + errorCode);
                if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            });
            addView(scanner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scanner.onCreate(null);
            scanner.onStart();
            scanner.onResume();
        } catch (RuntimeException e) {
            // Tearing down the half-built scanner clears the field, so a later startCamera can try
            // again.
            stopCamera();
            Log.e("HuaweiScan", "启动扫码失败", e);
            Toast.makeText(getContext(), "扫码相机启动失败，请重新进入", Toast.LENGTH_SHORT).show();
        }
    }

    public void stopCamera() {
        RemoteView current = scanner;
        if (current == null) return;
        // Clearing the field first makes a repeated call a no-op, and pending result callbacks see
        // null and drop their results.
        scanner = null;
        current.onPause();
        current.onStop();
        current.onDestroy();
        removeView(current);
    }

    public void onDestroy() {
        destroyed = true;
        stopCamera();
        // A decode result posted after this finds destroyed set and is neither delivered nor
        // toasted.
        imageWorker.shutdownNow();
        delegate = null;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void startSpot() {
        delivered = false;
        // Without a started camera this only opens a new delivery round.
        if (scanner != null) scanner.resumeContinuouslyScan();
    }

    public void openFlashlight() {
        // The light status is checked first because switchLight toggles, so this stays on if
        // already on.
        if (scanner != null && !scanner.getLightStatus()) scanner.switchLight();
    }

    public void closeFlashlight() {
        if (scanner != null && scanner.getLightStatus()) scanner.switchLight();
    }

    public void decodeQRCode(Uri imageUri) {
        // readingImage holds back live camera results until the posted block below clears it, so
        // frames cannot win over the chosen image.
        readingImage = true;
        delivered = false;
        // 解码走后台线程，完成后回主线程恢复实时扫码结果的分发。
        imageWorker.execute(() -> {
            Bitmap bitmap = null;
            HmsScan[] results = null;
            try {
                bitmap = readImage(imageUri);
                if (bitmap != null) {
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(8191)
                            .setPhotoMode(true)
                            .create();
                    results = ScanUtil.decodeWithBitmap(getContext(), bitmap, options);
                }
            } catch (IOException | RuntimeException e) {
                Log.e("HuaweiScan", "相册条码识别失败", e);
            } finally {
                if (bitmap != null) bitmap.recycle();
            }
            HmsScan[] finalResults = results;
            post(() -> {
                readingImage = false;
                // The toast appears when deliverResult returns false. For example, the image could
                // not be read, decoding threw, or no result had a non-empty value.
                if (destroyed || getVisibility() != VISIBLE || deliverResult(finalResults)) return;
                Toast.makeText(getContext(), "未识别到条码，请换清晰图片重试", Toast.LENGTH_SHORT).show();
            });
        });
    }

    /**
     * 先读取尺寸再采样，避免大图片一次性进入内存。
     */
    private Bitmap readImage(Uri imageUri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The stream is opened twice because this bounds-only pass consumes it.
        try (InputStream input = getContext().getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(input, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: a long side of 10000 px gives 10000 > 4096 so 2, then 5000 > 4096 so 4, then
        // 2500 stops. The image decodes at a quarter of its width and height.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 4096) {
            options.inSampleSize *= 2;
        }
        try (InputStream input = getContext().getContentResolver().openInputStream(imageUri)) {
            return BitmapFactory.decodeStream(input, null, options);
        }
    }

    private boolean deliverResult(HmsScan[] results) {
        // Returns false, leaving delivered unchanged, when the view is destroyed, this round
        // already delivered, results is null or no delegate is set.
        if (destroyed || delivered || results == null || delegate == null) return false;
        for (HmsScan result : results) {
            // Skips null entries and empty values, and the first usable value wins.
            if (result == null || TextUtils.isEmpty(result.originalValue)) continue;
            delivered = true;
            delegate.onScanQRCodeSuccess(result.originalValue);
            return true;
        }
        return false;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }
}
