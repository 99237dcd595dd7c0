/*
 * Shows one image full-screen in a zoomable PhotoView and lets the user save it to the gallery.
 * The image URL comes from the intent extra "img". A long press opens a confirm popup, and
 * confirming either asks for storage permission or starts a background thread. That thread
 * downloads the image with LogUtils.returnBitMap and saves it with PhotoUtils. It reports begin,
 * failure and success to mHandler, which shows toasts on the main thread.
 */
package com.valderel.android.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.pop.PermissionTipsDialog;
import com.valderel.android.wight.photoview.PhotoView;
import com.valderel.android.wight.popwindow.PopWindow;

public class ImagViewBigActivity extends BaseActivity {


    /**
     * Message codes shared by the saving thread and mHandler; each one maps to one toast.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存图片
    /**
     * Request code matched in onRequestPermissionsResult; both sides must use the same value.
     */
    private static final int EXTERNAL_STORAGE_CODE = 111;//权限申请返回码;
    /**
     * Shown alongside the system permission prompt and dismissed when its result arrives; it is
     * null until permission is first requested.
     */
    private PermissionTipsDialog permissionTipsDialog;

    @BindView(R.id.img_big)
    PhotoView imgBig;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_imgviewbig);
        // Must come after setContentView, since ButterKnife looks up imgBig in the inflated
        // layout.
        ButterKnife.bind(this);
        info();


    }

    private void info() {
        setTitle("图片详情");
        showBackLable();
        final String img = getIntent().getStringExtra("img");
        // A null or blank extra leaves the view empty and registers no long-press listener, so
        // nothing can be saved.
        if (img != null && img.trim().length() != 0) {
            // Picasso loads asynchronously; a failed load shows icon_default.
            Picasso.with(this).load(img).error(R.drawable.icon_default).into(imgBig);

            imgBig.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    popshow(img);

                    // Returning false leaves the long press unconsumed, so other handlers may
                    // still react to it.
                    return false;
                }
            });


        }

    }

    private void popshow(final String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view).setIsShowCircleBackground(true).create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_content);
        tv_desc.setText("是否保存图片到相册！");
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("保存");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popWindow.dismiss();
                //判断申请权限
                if ((ContextCompat.checkSelfPermission(ImagViewBigActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)
                        || (ContextCompat.checkSelfPermission(ImagViewBigActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
                    // Both read and write storage must be granted; if either is missing, both are
                    // requested together. Granting does not start a save: the user has to
                    // long-press and confirm again.
                    permissionTipsDialog = new PermissionTipsDialog(ImagViewBigActivity.this, PermissionTipsDialog.PermissionTipEnum.STORAGE);
                    permissionTipsDialog.show();
                    ActivityCompat.requestPermissions(ImagViewBigActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,}, EXTERNAL_STORAGE_CODE);
                } else {
                    //具备权限
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Downloading and saving run off the main thread. Results reach the UI
                            // only through mHandler messages, because toasts must be shown on the
                            // main thread.
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();//开始保存
                            Bitmap b = LogUtils.returnBitMap(url);
                            // A null download result ends the thread with a failure toast, and
                            // nothing is saved.
                            if (b == null) {
                                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                                return;
                            }
                            PhotoUtils.savaImage(ImagViewBigActivity.this, b);
                            mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                        }
                    }).start();
                }

            }
        });
        popWindow.show();


    }

    /**
     * Created while the activity is constructed on the main thread, so this no-argument Handler
     * binds to the main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    //保存图片成功
                    ToastUtils.showShort(ImagViewBigActivity.this, "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    //保存图片失败
                    ToastUtils.showShort(ImagViewBigActivity.this, "图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    //开始保存图片
                    ToastUtils.showShort(ImagViewBigActivity.this, "开始保存图片...,请勿继续点击！");
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case EXTERNAL_STORAGE_CODE://存储权限申请
                if (permissionTipsDialog != null) {
                    permissionTipsDialog.dismiss();
                }
                // Android delivers an empty grantResults when the request is interrupted. That
                // leaves isAllGranted true, so no toast is shown.
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (!isAllGranted) {
                    ToastUtils.showShort(this, "您拒绝了存储权限，请前往设置-应用管理开启存储权限！");
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued messages so no toast appears after the screen is gone. A save thread
            // that is already running still finishes its download and save.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
