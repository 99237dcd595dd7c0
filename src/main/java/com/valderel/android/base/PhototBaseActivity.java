/*
 * A base activity for MVP screens that adds photo picking, permission prompts, image cropping and
 * compression, logout popups and page state views. showChoose offers camera or gallery, and each
 * choice goes through a permission helper. When permission is granted the camera or gallery is
 * launched, either directly or from onRequestPermissionsResult. onActivityResult sends the chosen
 * image to a 480x480 square crop, reads the crop back through getCropFile and hands the file to
 * the subclass's showImages. onCreate creates the presenter, registers for EventBus logout events
 * and sets the camera file, and onDestroy undoes the registration and detaches the presenter.
 * init_view must run before pageStateManager or the presenter's loading runnable is used.
 */
package com.valderel.android.base;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.gyf.barlibrary.ImmersionBar;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.pop.PermissionTipsDialog;
import com.valderel.android.pop.PopOutLogin;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.util.FileUtil;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.PhotoUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;
import com.valderel.android.wight.popwindow.PopItemAction;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class PhototBaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell gallery picks, camera shots and crop
     * results apart.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    /**
     * Crop output size in pixels, passed with a 1:1 aspect to PhotoUtils.cropImageUri for both the
     * camera and gallery paths.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;

    /**
     * Uri handed to the camera, file-based or FileProvider-based; onActivityResult reuses it as
     * the crop source for CODE_CAMERA_REQUEST.
     */
    private Uri imageUri;
    /**
     * MediaStore entry that receives crop output; created on the first successful result only
     * while null, so every later crop in this activity writes into the same entry.
     */
    private Uri cropImageUri;
    /**
     * Cache file the camera writes to; set in onCreate, so the camera helpers must not run before
     * onCreate.
     */
    private File fileUri;
    private File fileCropUri;
    /**
     * Codes matched in onRequestPermissionsResult to continue the camera or gallery launch after
     * the user answers.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Built by the subclass through createPresenter in onCreate and detached in onDestroy; it may
     * be null, which every use checks.
     */
    protected P mvpPresenter;
    protected Toolbar toolbar;
    public TipLoadDialog tipLoadDialog;
    protected ImmersionBar mImmersionBar;
    /**
     * Built in init_view; the presenter's runnable calls showLoading on it, so init_view must have
     * run before that runnable fires.
     */
    public StateManager pageStateManager;
    private PermissionTipsDialog permissionTipsDialog;
    private OnStateListener onStateListener;
    private boolean is_show=true;
    /**
     * Logout popups created on the first matching OutLoginEvent and reused afterwards.
     */
    private PopWindow mPopLoginOut;
    private PopWindow mPopLoginOtherOut;
    View empty;
    TextView textViewempty;

    private String errortitle;
    private String nulltitle;

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    /**
     * Requires the layout to contain comm_back_lable; findViewById returns null otherwise and
     * setVisibility would throw.
     */
    public void showBackLable() {
        ImageView imageView = findViewById(R.id.comm_back_lable);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void back(View view) {

        finish();
    }

    /**
     * 屏幕密度计算
     */
    private int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Bottom pop-up with camera, gallery and cancel items; the first two go through the permission
     * helpers before anything is launched.
     */
    public void showChoose() {
        new PopWindow
                .Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("相机", new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        autoObtainCameraPermission();//相机
                    }
                }))
                .addItemAction(new PopItemAction("相册", new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        autoObtainStoragePermission();
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .show();
    }

    //权限相机
    public void autoObtainCameraPermission() {
        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE; with both granted and
        // storage mounted it launches at once, otherwise it shows the tips dialog and requests
        // both, continuing in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(PhototBaseActivity.this, getApplicationContext().getPackageName() + ".fileprovider", fileUri);
                }
                PhotoUtils.takePicture(PhototBaseActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        } else {
            // A true rationale means the user has denied before; the toast only informs, and the
            // request is still sent.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            permissionTipsDialog = new PermissionTipsDialog(this, PermissionTipsDialog.PermissionTipEnum.CAMERA);
            permissionTipsDialog.show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tips dialog shown with the request is dismissed whichever request code comes back.
        if (permissionTipsDialog != null) {
            permissionTipsDialog.dismiss();
        }
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Exactly two results, both granted, are required, matching the two permissions
                // requested in autoObtainCameraPermission; then the same launch steps as the
                // granted branch there are repeated.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(PhototBaseActivity.this, getApplicationContext().getPackageName() + ".fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(PhototBaseActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showLong(this, "请允许打开相机或允许操作SDCard");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // Only the first result, READ_EXTERNAL_STORAGE in the requested array, decides
                // whether the gallery opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.showLong(this, "请允许操作SDCard！！");
                }
                break;
        }
    }


    //权限相册
    public void autoObtainStoragePermission() {
        // The dialog and request run only when neither READ nor WRITE is granted; if either one is
        // granted the gallery opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionTipsDialog = new PermissionTipsDialog(this, PermissionTipsDialog.PermissionTipEnum.STORAGE);
            permissionTipsDialog.show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 创建用来存储图片的媒体库条目，以时间来命名就不会产生命名冲突
     *
     * @param resolver 内容解析器
     * @return 创建的图片Uri
     */
    private Uri getOutputMediaFileUri(ContentResolver resolver) {
        // On Q and later the entry goes to the primary external volume under Pictures/valderel
        // through RELATIVE_PATH; earlier versions use EXTERNAL_CONTENT_URI with no relative path.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) :
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        // Prefixing the current millisecond time keeps names distinct, so a crop made later gets a
        // different display name from an earlier one.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "crop_photo.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/valderel");
        }
        return resolver.insert(uri, values);
    }

    protected abstract P createPresenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.hideSoftInput(this);
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // Registration makes go receive OutLoginEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mImmersionBar = ImmersionBar.with(this);
        tipLoadDialog = new TipLoadDialog(this);
        if (mvpPresenter != null) {
            // Lets the presenter switch the page to its loading view without holding a reference
            // to the activity's views.
            mvpPresenter.runnable = new Runnable() {
                @Override
                public void run() {
                    pageStateManager.showLoading();//加载中
                }
            };
        }
        // Fixed name photo.jpg in the app cache, so each capture overwrites the previous one.
        fileUri = new File(FileUtil.getCacheFile(this).getAbsolutePath() + "/photo.jpg");
        fileCropUri = new File(FileUtil.getCacheFile(this).getAbsolutePath() + "/crop_photo.jpg");
        // A MediaStore image entry is inserted on the first crop result handled. The crop result
        // is written to it, and it is read back through getCropFile once the crop request returns.
    }

    /**
     * Resolves a content Uri to a File through its DATA column; returns null when the query gives
     * no cursor or no row, and closes the cursor in both cases.
     */
    public static File getCropFile(Context context, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        File file = null;
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String picturePath = cursor.getString(columnIndex);
            file = new File(picturePath);
        }
        if (cursor != null) {
            cursor.close();
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera, gallery or crop does nothing.
        if (resultCode == RESULT_OK) {
            if (cropImageUri == null && (requestCode == CODE_GALLERY_REQUEST || requestCode == CODE_CAMERA_REQUEST || requestCode == CODE_RESULT_REQUEST)) {
                cropImageUri = getOutputMediaFileUri(getContentResolver());
            }
            switch (requestCode) {
                case CODE_GALLERY_REQUEST: //相册
                    if (hasSdcard()) {
                        // PhotoUtils.getPath turns the picked content Uri into a path, which is
                        // parsed as a Uri; from N it is wrapped again through FileProvider so the
                        // crop app can read it, and below N the parsed Uri is passed as it is.
                        Uri uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        Uri cropUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File file = new File(uri.getPath());
                            cropUri = FileProvider.getUriForFile(PhototBaseActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
                        } else {
                            cropUri = uri;
                        }
                        // Crops at a 1:1 aspect to 480x480 into cropImageUri; the result comes
                        // back as CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, cropUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST://相机
                    // The photo saved at imageUri is cropped the same way as a gallery pick.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // When the crop entry cannot be resolved to a file, nothing is shown and no
                    // message is given.
                    File cropFile = getCropFile(this, cropImageUri);
                    if (cropFile != null) {
                        showImages(cropFile);
                    }
                    break;
            }
        }
    }

    /**
     * Receives either the cropped file from onActivityResult or the compressed file from imgLu.
     */
    public abstract void showImages(File file);

    //图片压缩路径
    private String getPath() {
        // Returns the same path whether mkdirs created the folder or returned false because it
        // already existed.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Compresses through Luban into getPath(); ignoreBy(100) leaves images under 100 KB as they
     * are. onStart shows the loading dialog; success hides it and passes the file to showImages,
     * and an error only hides it and logs.
     */
    public void imgLu(Uri uri) {
        Luban.with(this)
                .load(uri)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Skips empty paths and GIFs, case-insensitively: "a.GIF" lowercases to
                        // "a.gif", so apply returns false and the image is not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })

                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        hideLoading();
                        showImages(file);
                        LogUtil.i("lidamingurl", file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoading();
                        LogUtil.i("lidamingurl", e.toString());
                    }
                }).launch();
    }

    /**
     * True only for the exact MEDIA_MOUNTED state, so read-only media count as absent.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    @Subscriber
    private void go(OutLoginEvent event) {
        // Type "1" shows the logout popup; type "2" shows the other-login popup. When a popup
        // already exists but is showing, the else branch runs and calls show() on it again.
        if (event == null) {
            return;
        }
        String type = event.type;
        if (type.equals("1")) {
            if (mPopLoginOut != null && !mPopLoginOut.isShow()) {
                mPopLoginOut.show();
            } else {
                if (mPopLoginOut == null) {
                    mPopLoginOut = new PopOutLogin().initLoginOutPop(this);
                }
                mPopLoginOut.show();
            }

        }
        // Compares the runtime class name, so the login screen subclass never shows the type "2"
        // popup.
        if (type.equals("2") && !getClass().getName().equals("com.valderel.android.ui.login_regist.login.Login_Act")) {
            if (mPopLoginOtherOut != null && !mPopLoginOtherOut.isShow()) {
                mPopLoginOtherOut.show();
            } else {
                if (mPopLoginOtherOut == null) {
                    mPopLoginOtherOut = new PopOutLogin().initOtherLoginOutPop(this);
                }
                mPopLoginOtherOut.show();
            }

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so a destroyed activity no
        // longer gets logout events.
        EventBus.getDefault().unregister(this);
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void showLoading() {
        // The dialog is created once in onCreate and reused by showLoading and hideLoading.
        tipLoadDialog.setMsgAndType("正在上传中", 5).show();
    }

    public void toastShow(int resid) {
        Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void hideLoading() {
        tipLoadDialog.dismiss();
    }

    /**
     * An overload for String arguments alongside Activity.setTitle(CharSequence); it reinitialises
     * the immersion bar on each call and requires toolbar and comm_title in the layout.
     */
    public void setTitle(String title) {
        initImmersionBar();
        TextView comm_title = findViewById(R.id.comm_title);
        comm_title.setText(title);
    }

    /**
     * Callbacks forwarded from clicks on the empty and error views that init_view sets up; a click
     * does nothing when no listener is set.
     */
    public interface OnStateListener {
        void onClickEmpty();

        void onClickErr();
    }

    public String getErrortitle() {
        return errortitle;
    }

    public void setErrortitle(String errortitle) {
        this.errortitle = errortitle;
    }

    public String getNulltitle() {
        return nulltitle;
    }

    public void setNulltitle(String nulltitle) {
        this.nulltitle = nulltitle;
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        // Needs a view with id toolbar, since titleBar offsets that toolbar for the status bar.
        toolbar = findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).navigationBarColor(R.color.c_00)
                .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
                .navigationBarWithKitkatEnable(false)  //是否可以修改安卓4.4和emui3.1手机导航栏颜色
                .init();
    }

    /**
     * Wraps the given content view in a StateManager with loading, empty and error views;
     * getNulltitle must be set beforehand for the styled empty text and its click handlers to
     * apply.
     */
    protected void init_view(View view) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View loading = inflater.inflate(R.layout.pager_load_aku, null);
        AVLoadingIndicatorView avloadingIndicatorView = loading.findViewById(R.id.indicator_view);
        avloadingIndicatorView.setIndicatorId(0);

        empty = inflater.inflate(R.layout.pager_empty_aku, null);
        ImageView iv_empty_state = empty.findViewById(R.id.iv_empty_state);
        textViewempty = empty.findViewById(R.id.tv_empty_state);
        if (getNulltitle() != null) {

            SpannableStringBuilder style = new SpannableStringBuilder(getNulltitle());

            // The title must have at least nine characters or setSpan throws. For a 12-character
            // title, characters 0–6 get c_99, 7–8 get maintain_color and 9–11 get c_99.
            style.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置颜色
            style.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.maintain_color)), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置颜色
            style.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.c_99)), 9, getNulltitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置颜色
            textViewempty.setText(style);

            textViewempty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AffimAct.start(getApplicationContext());
                }
            });
            iv_empty_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users whose getIs_admin() is 1 open FeedBackListAct; everyone else opens
                    // AffimAct, the same screen as tapping the text.
                    if (App.app.getUserInfo().getIs_admin() == 1) {//管理员
                        Intent intent = new Intent(getApplicationContext(), FeedBackListAct.class);
                        startActivity(intent);
                    } else {
                        AffimAct.start(getApplicationContext());
                    }
                }
            });
        }


        // Each listener reads onStateListener at click time, so setOnStateListener may be called
        // before or after init_view.
        pageStateManager = StateManager.builder(this)
                .setContent(view)
                .setLoadingView(loading)
                .setEmptyView(empty)
                .setEmptyImage(R.drawable.icon_null_data)
                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onStateListener != null) {
                            onStateListener.onClickEmpty();
                        }
                    }
                })
                .setErrorView(R.layout.pager_error_aku)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStateListener != null) {
                            onStateListener.onClickErr();
                        }
                    }
                })
                .build();

    }


}
