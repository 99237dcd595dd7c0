/*
 * Hosts two camera modes on one screen. Mode 1 scans codes through mZXingView and then opens a
 * link or a detail page. Mode 2 captures or picks a photo through CameraPresenter and uploads it
 * for recognition. The field type holds the mode, and changeCamera switches it and starts the
 * matching camera. onStart re-checks the camera permission on every start and calls changeCamera
 * once it is granted, while onStop stops both cameras. Uploads go through the ScanPresenter, whose
 * answer comes back in uploadSuccess or uploadFailed, where the progress view shown before each
 * upload is hidden again.
 */
package com.valderel.android.ui.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.hms.utils.IOUtils;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.ScanPictureResultModel;
import com.valderel.android.pop.PermissionTipsDialog;
import com.valderel.android.ui.scan.camera.OnCameraInitState;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.web.CommonWebAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 拍照作为扫一扫的特殊处理
 */
public class ScanActivity extends BaseActivity<ScanPresenter> implements HuaweiScanView.Delegate, ScanDate.View, OnCameraInitState {

    /**
     * Request code that onRequestPermissionsResult matches to pick out the answer to the camera
     * permission request.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    /**
     * Request code for the gallery picker; onActivityResult only handles results that carry it.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    @BindView(R.id.zxingview)
    HuaweiScanView mZXingView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_set)
    Button button;
    @BindView(R.id.camera_view)
    SurfaceView cameraView;

    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    @BindView(R.id.progress_bg)
    LinearLayout progressView;
    @BindView(R.id.scan_text_view)
    TextView scanTextView;
    @BindView(R.id.take_photo_text_view)
    TextView takePhotoTextView;
    /**
     * View id of the tab last passed to changeCamera.
     */
    int lastId = 0;
    /**
     * Current mode: 1 is code scanning and 2 is photo recognition; it starts from the "type"
     * intent extra and changeCamera overwrites it.
     */
    int type = 1;
    CameraPresenter cameraPresenter;
    @BindView(R.id.camera_tip)
    TextView cameraTip;
    /**
     * Absolute path of the most recently created image file, set by createImageFile and handed to
     * the detail screen by uploadSuccess.
     */
    String imagePath = "";
    /**
     * Flashlight state toggled by openLight; changeCamera resets it to false whenever a mode is
     * selected.
     */
    boolean isOpen = false;
    /**
     * Kept so onRequestPermissionsResult can dismiss the tips dialog that is shown while the
     * system permission prompt is up.
     */
    private PermissionTipsDialog permissionTipsDialog;

    @Override
    protected ScanPresenter createPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan);

        ButterKnife.bind(this);
        setTitle("扫一扫");
        toolbar.setBackgroundResource(0);
        showBackLable();
        setRightImg(R.drawable.scan_des,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ScanActivity.this, CommonWebAct.class);
                        intent.putExtra("url", "https://scan.example/smsy/detail/agreement");
                        intent.putExtra("title", "拍照识药小课堂");
                        intent.putExtra("show_rightlael", false);
                        startActivity(intent);
                    }
                });
        mZXingView.setDelegate(this);
        SpannableString sb = new SpannableString("请允许打开相机，去设置");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        // The span starts at index 8 of the 11-character text, so only its last three characters,
        // the go-to-settings part, are coloured blue.
        sb.setSpan(redSpan, 8, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(sb);

        // Opens this app's system settings page, where a permission refused for good can still be
        // granted; onStart checks it again on return.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        DensityUtil.getDensityHeight(this);
        DensityUtil.getDensityWidth(this);
        // Read here, before onStart runs, so the first tab selection in autoObtainCameraPermission
        // follows this extra.
        type = getIntent().getIntExtra("type", 1);
        cameraPresenter = new CameraPresenter(this, cameraView);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back from the settings page picks up a newly granted
        // permission.
        autoObtainCameraPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both cameras are stopped because either one may be running, depending on type.
        mZXingView.stopCamera();
        cameraPresenter.releaseCamera();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        // Short 200 ms buzz, skipped on devices that report no vibrator.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        // A null result means decoding failed, so the else branch buzzes and restarts spotting
        // without leaving the screen.
        if (result != null) {
            Log.d("scan:", result);
            vibrate();
            // The camera is stopped before navigating away so that no further results arrive.
            mZXingView.stopCamera();

            Pattern pc = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$");
            Matcher isUrl = pc.matcher(result);
            if (isUrl.matches()) {
                //网页
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(result);
                intent.setData(content_url);
                startActivity(intent);
            } else {
                //普通内容
                ScanDetailAct.pushToDetail(result, this);
            }

        } else {
            vibrate();
            mZXingView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("onScanQRCodeOpenCameraError");
    }

    public void openPic(View view) {
        startPhotoCode();
    }

    /**
     * 打开闪光灯
     *
     * @param view
     */
    public void openLight(View view) {

        // Routes the flashlight to the camera the current type uses, and isOpen flips after the
        // call in either case.
        if (isOpen) {
            if (type == 1)
                mZXingView.closeFlashlight();
            else {
                cameraPresenter.turnLight(false);
            }
        } else {
            if (type == 1)
                mZXingView.openFlashlight();
            else
                cameraPresenter.turnLight(true);
        }
        isOpen = !isOpen;
    }

    /**
     * 打开图片库
     */
    private void startPhotoCode() {
        // ACTION_PICK on the external images collection, limited to image MIME types; the choice
        // returns in onActivityResult under CODE_GALLERY_REQUEST.
        Intent intent_photo = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent_photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent_photo, CODE_GALLERY_REQUEST);
    }


    /**
     * 如果没有获得相机权限则去获取相机权限
     */
    public void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //相机权限没有获取 ，去申请相机权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                button.setVisibility(View.VISIBLE);
            }
            // The tips dialog stays up over the system prompt and is dismissed in
            // onRequestPermissionsResult.
            permissionTipsDialog = new PermissionTipsDialog(this, PermissionTipsDialog.PermissionTipEnum.SCAN);
            permissionTipsDialog.show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            // With permission already granted, the tab matching type is selected, which starts its
            // camera, and the settings button is hidden.
            if (type == 1)
                changeCamera(scanTextView);
            else
                changeCamera(takePhotoTextView);
            button.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (permissionTipsDialog != null) {
                    permissionTipsDialog.dismiss();
                }
                // An empty grantResults array means the request was interrupted, so it counts as
                // a denial.
                boolean success = grantResults.length > 0;
                // A single denied entry fails the whole request.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        success = false;
                        break;
                    }
                }
                // On a grant, the same tab selection as in autoObtainCameraPermission runs; on a
                // denial, the settings button stays visible so the user can reach settings.
                if (success) {
                    button.setVisibility(View.GONE);
                    if (type == 1)
                        changeCamera(scanTextView);
                    else
                        changeCamera(takePhotoTextView);

                } else {
                    ToastUtils.showShort(this, "请允许打开相机");
                    button.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null intent are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_GALLERY_REQUEST && data != null) {
            if (data.getData() != null) {
                // In scan mode the scan view decodes the picked image, and its result arrives in
                // onScanQRCodeSuccess. In photo mode the image is copied into a new file and
                // uploaded.
                if (type == 1) {
                    mZXingView.decodeQRCode(data.getData());
                } else {
                    // Shown before the copy starts; it is hidden by the catch below, or later by
                    // uploadSuccess or uploadFailed.
                    progressView.setVisibility(View.VISIBLE);
                    try {
                        Uri selectedImage = data.getData();
                        InputStream is = getContentResolver().openInputStream(selectedImage);
                        File imageFile = createImageFile();
                        //不对图片进行压缩
                        copyInputStreamToFile(is, imageFile);
                        uploadImage(imageFile);

                    } catch (IOException e) {
                        // 处理异常
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(this, "获取图片失败！", Toast.LENGTH_LONG).show();
                    }

                }

            }
        }

    }

    /**
     * Copies in 4096-byte chunks until read returns -1. The output stream is closed by
     * try-with-resources and the input stream in finally, so both get closed even when a write
     * throws, and the IOException still reaches the caller.
     */
    public static void copyInputStreamToFile(InputStream inputStream, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096]; // You can adjust the buffer size as needed
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }


    /**
     * Scales the bitmap down to the screen size from DensityUtil and recycles the original when a
     * new bitmap is made. Width is checked first, and height only when the width already fits. For
     * example, a 2000×1000 bitmap on a width of 1000 gets scale 0.5 and becomes 1000×500. A scale
     * left at 0 means neither side is too large, so the same bitmap is returned.
     */
    public Bitmap resizeImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float scale = 0;
        int dpHeight = DensityUtil.getDensityHeight(this);
        int dpWidht = DensityUtil.getDensityWidth(this);
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        if (bitmapWidth > dpWidht) {
            scale = dpWidht * 1.0f / bitmapWidth;
        } else if (bitmapHeight > dpHeight) {
            scale = dpHeight * 1.0f / bitmapHeight;
        }

        if (scale == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 拍摄照片
     *
     * @param view
     */
    public void takePhoto(View view) {
        // Only photo mode captures; in scan mode the call does nothing.
        if (type == 2) {
            progressView.setVisibility(View.VISIBLE);
            cameraPresenter.takePicture(new OnTakePictureResult() {
                @Override
                public void onTakePicture(byte[] data) {
                    try {
                        File imageFile = createImageFile();
                        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                            fos.write(data);
                        }
                        uploadImage(imageFile);
                    } catch (Exception e) {
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(ScanActivity.this, "拍照失败！", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    private File createImageFile() throws IOException {
        // The millisecond timestamp plus ".jpg" is the prefix and ".jpg" is the suffix, and
        // createTempFile inserts a generated part between them, so each call gets a new name in
        // the app's external Pictures folder.
        File image = File.createTempFile(System.currentTimeMillis() + ".jpg", /* 前缀 */
                ".jpg", /* 后缀 */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        );
        // Overwritten on every call, so uploadSuccess sees the path of the latest file.
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Writes the bytes as a JPEG to shared storage and returns its file path, or an empty string
     * when no path can be read. On Android Q and later it inserts a MediaStore row under
     * Pictures/example and reads the DATA column back. On earlier versions it writes into the
     * app's external Pictures folder and broadcasts a media scan for the file. The lint
     * suppression covers getColumnIndex, which can return -1.
     */
    @SuppressLint("Range")
    private String savaImage(Context context, byte[] data) {
        String filePath = "";
        String fileName = System.currentTimeMillis() + ".jpg";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Description of the picture");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/example");

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);

            try (OutputStream os = getContentResolver().openOutputStream(uri)) {
                os.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            File direct = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(direct, fileName);

            try (OutputStream os = new FileOutputStream(file)) {
                os.write(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);

            filePath = file.getAbsolutePath();
        }

        return filePath;
    }

    /**
     * Selects a mode from the tapped tab: the scan tab's id gives type 1 and any other view gives
     * type 2. It then restyles both tabs, shows the photo tip only in mode 2, starts the matching
     * camera and updates the title.
     */
    public void changeCamera(View view) {
        isOpen = false;
        lastId = view.getId();
        String title;
        if (lastId == R.id.scan_text_view) {  //扫一扫
            textLayout.setPadding(DensityUtil.dip2px(this, 70), 0, 0, 0);
            scanTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            takePhotoTextView.setTextColor(ContextCompat.getColor(this, R.color.c_99));
            scanTextView.setTextSize(16);
            takePhotoTextView.setTextSize(13);
            type = 1;
            cameraTip.setVisibility(View.GONE);
            title = "扫一扫";
        } else {  //拍照识药
            textLayout.setPadding(0, 0, DensityUtil.dip2px(this, 50), 0);
            takePhotoTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            scanTextView.setTextColor(ContextCompat.getColor(this, R.color.c_99));
            takePhotoTextView.setTextSize(16);
            scanTextView.setTextSize(13);
            type = 2;
            cameraTip.setVisibility(View.VISIBLE);
            title = "拍照识药";
            // The tip dialog appears only on the first switch to photo mode, tracked by a flag in
            // shared preferences.
            showTipWindow();
        }
        startCamera();
        setTitle(title);
    }

    /**
     * 启动摄像头
     */
    private void startCamera() {
        if (type == 1) {
            scanCamera();
        } else {
            takePhotoCamera();
        }
    }


    /**
     * 开启拍照相机
     */
    public void takePhotoCamera() {
        // The scan view's camera is stopped before CameraPresenter opens its own preview, so only
        // one of the two runs.
        mZXingView.stopCamera();
        mZXingView.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        //开启相机 进行预览
        cameraPresenter.startCamera();

    }

    /**
     * 开启扫描相机
     */
    public void scanCamera() {
        // The reverse of takePhotoCamera: CameraPresenter's camera is released before the scan
        // view's camera starts and spotting begins with the frame shown.
        cameraPresenter.releaseCamera();
        cameraView.setVisibility(View.GONE);
        mZXingView.setVisibility(View.VISIBLE);
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    /**
     * 点击空白出
     *
     * @param view
     */
    public void bgClick(View view) {

    }

    private void uploadImage(File file) {
        // 准备要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            //上传图片
            mvpPresenter.uploadImage(body);
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the upload is dropped and only the progress view is hidden.
            progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void uploadSuccess(ScanPictureResultModel.Data data) {
        // A null result leaves the user on this screen with progress hidden. Otherwise the detail
        // screen receives the result together with the path held in imagePath.
        progressView.setVisibility(View.GONE);
        if (data == null) return;
        Intent intent = new Intent(this, DistinguishDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("path", imagePath);
        startActivity(intent);
    }

    @Override
    public void uploadFailed(String msg) {
        // Restarts CameraPresenter's preview so that another picture can be taken.
        cameraPresenter.startCameraPreview();
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void oppenError(String msg) {

    }

    @Override
    public void oppenSuccess() {

    }

    private void showTipWindow(){
        // The flag is stored before the dialog is shown, so the dialog appears only while the
        // stored flag is still false.
        if(!SharePrenceHelper.getBooleanData("take_photo_tips_is_shows")){
            SharePrenceHelper.setInfo("take_photo_tips_is_shows",true);
            TakePhotoTipsDialog takePhotoTipsDialog = new TakePhotoTipsDialog(this);
            takePhotoTipsDialog.setOnClickListener(v -> {

            }).show();
        }
    }
}
