/*
 * Shows a bundled HTML page in a WebView and connects the page's file inputs to the device camera
 * or gallery. After the first page finish, the signed-in user's uid is passed into the page
 * through a JavaScript call. When the page asks for a file, onShowFileChooser stores the WebView
 * callback in mUploadCallback and then checks permissions. If permissions are present, the camera
 * or gallery activity starts; if not, they are requested. The request ends in either
 * onRequestPermissionsResult (on denial) or onActivityResult, and each of these passes a URI array
 * or null to the callback and clears the field.
 */
package com.valderel.android.ui.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.pop.PermissionTipsDialog;
import com.valderel.android.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/*

在线咨询页面
 */
public class AffimAct extends BaseActivity {

      @BindView(R.id.webView)
      WebView webView;
      /**
       * Becomes true after the first onPageFinished, so the uid is injected at most once even if
       * the page finishes loading again.
       */
      private Boolean isLoad=false;
      /**
       * Request codes that tell the two picker results apart; onActivityResult accepts only these
       * two.
       */
      private static final int  CODE_GALLERY_REQUEST=0xa0;
    private static final  int CODE_CAMERA_REQUEST =0xa1;
    /**
     * Pending WebView file-chooser callback, set in onShowFileChooser and nulled once a result or
     * null has been delivered to it.
     */
    private ValueCallback<Uri[]> mUploadCallback;
    /**
     * FileProvider URI handed to the camera as its output target; onActivityResult falls back to
     * it when the returned Intent carries no data URI.
     */
    private Uri mCameraUri;
    private PermissionTipsDialog permissionTipsDialog;
    /**
     * Permission request codes routed in onRequestPermissionsResult to decide between opening the
     * camera or gallery and cancelling the chooser.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_affim);
        ButterKnife.bind(this);
        setTitle("在线咨询");
        showBackLable();
        initWeb();
    }

    /**
     * File, content and DOM storage access plus JavaScript let the asset page and its scripts run;
     * the clients are attached before loadUrl so the first page load already uses them.
     */
    private void initWeb() {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer the callback. An
                // input that asks for capture takes the camera path; any other input takes the
                // gallery path.
                mUploadCallback = filePathCallback;
                if (fileChooserParams.isCaptureEnabled()) {
                    autoObtainCameraPermission();
                } else {
                    autoObtainStoragePermission();
                }
                return true;
            }
        });
        // Exposes this activity to page scripts under the global name "java".
        webView.addJavascriptInterface(this,"java");
        webView.getSettings().setJavaScriptEnabled(true);
        // This client replaces the one set above, so only this onPageFinished runs.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isLoad){
                    if (App.app.getUserInfo()!=null&&App.app.getUserInfo().getUid()!=null){
                        // The uid is concatenated unquoted, so a uid of 42 yields
                        // javascript:loadParams(42).
                        String uid= "javascript:loadParams("+App.app.getUserInfo().getUid()+")";
                        webView.evaluateJavascript(uid,null);
                    }

                }
                // Set even when no user or uid was available, so in that case the page never
                // receives a uid on later finishes.
                isLoad=true;
            }
        });
        webView.loadUrl("file:///android_asset/affim.html");
    }
    @Override
    protected FeedBackPresenter createPresenter() {
        // Returns no presenter for this screen.
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AffimAct.class);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * The request branch runs only when neither read nor write storage is granted; if either one
     * is granted, the gallery opens directly. The tips dialog stays up until
     * onRequestPermissionsResult dismisses it.
     */
    public void autoObtainStoragePermission() {
        // 检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionTipsDialog = new PermissionTipsDialog(this, PermissionTipsDialog.PermissionTipEnum.STORAGE);
            permissionTipsDialog.show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            openGallery();
        }
    }

    /**
     * Both CAMERA and READ_EXTERNAL_STORAGE are required; if either is missing, both are requested
     * together in that order, which onRequestPermissionsResult relies on.
     */
    public void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 没有权限
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) { // 用户已经拒绝过一次
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            permissionTipsDialog = new PermissionTipsDialog(this, PermissionTipsDialog.PermissionTipEnum.CAMERA);
            permissionTipsDialog.show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            openCamera();
        }
    }
    private static final int REQUEST_CODE = 1001 ;
    /**
     * Requests RECORD_AUDIO only when it is not granted and no rationale is due; when a rationale
     * is due, nothing is requested.
     */
    private void checkAndRequestPermission() {
        // 检查权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
            }
        }
    }

    @Override
    public   void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // 判断请求码
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer has arrived, so the tips dialog shown alongside the system prompt is closed
        // first.
        if (permissionTipsDialog != null){
            permissionTipsDialog.dismiss();
        }
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:  //  调用相机
                // Both results must be granted, in request order: camera, then read storage.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {  // 没有权限

                    // Answering with null ends the page's pending chooser so it can be opened
                    // again.
                    mUploadCallback.onReceiveValue(null);
                    mUploadCallback = null;
                    ToastUtils.showLong(AffimAct.this, "请允许打开相机或允许操作SDCard");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE: //调用系统相册申请Sdcard权限回调
                // Only the first result, read storage, decides here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    mUploadCallback.onReceiveValue(null);
                    mUploadCallback = null;
                    ToastUtils.showLong(AffimAct.this, "请允许操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    private void openCamera() {

        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        File fileUri = createImageFile();
        // The authority is the package name plus ".provider", which has to match a FileProvider
        // declared by the app or getUriForFile throws.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri = FileProvider.getUriForFile(AffimAct.this,getPackageName() + ".provider",fileUri));
        startActivityForResult(cameraIntent, CODE_CAMERA_REQUEST);
    }
    private void openGallery() {
        //ACTION_GET_CONTENT=>获取所有可以操作图片的入口，包括相册，文件，图库，云存储等
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }
    /**
     * Builds a timestamped JPEG path under the app's external pictures directory; two photos taken
     * in the same second get the same name.
     */
    private File createImageFile(){
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(storageDir,"IMG_"+ timeStamp + ".jpg");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores unrelated request codes and results that arrive when no chooser is pending.
        if (!(requestCode== CODE_GALLERY_REQUEST||requestCode==CODE_CAMERA_REQUEST)||mUploadCallback==null){
            return;
        }
        Uri result = null;           // 结果
        Uri[] results = null;       // 返回结果
        // A cancelled or failed result leaves results null, so the page receives null.
        if (resultCode == RESULT_OK) {
            // A gallery pick returns its URI in data; the camera, given EXTRA_OUTPUT, may return
            // no data, so the URI prepared in openCamera is used instead.
            if (data != null && data.getData() != null) {
                result = data.getData();
               results = new Uri[]{result};}
            else if (mCameraUri != null) {
                result = mCameraUri;
               results = new Uri[]{result};
            }
        }
        mUploadCallback.onReceiveValue(results);
        mUploadCallback = null;
    }
}
