/*
 * Splash screen that works through three runtime permissions one at a time and then routes the
 * user onward. Permissions are popped from a stack and requested only when not yet granted; a
 * grant, or a dismissed explanation dialog, resumes the walk. Once the stack is empty, a message
 * to the handler picks the guide, home or login screen. initDatas fills the stack and both maps
 * and must run before checkPermissions.
 */
package com.valderel.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;

import com.valderel.android.R;
import com.valderel.android.bean.User;
import com.valderel.android.pages.home.HomeActivity;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.utils.AlertUtils;
import com.valderel.android.utils.JPushManager;
import com.valderel.android.utils.PermissionUtils;
import com.valderel.android.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class WelcomActivity extends BaseActivity {

    /**
     * Created in onCreate on the main thread, so its routing message is handled there only after
     * onCreate has returned.
     */
    private Handler handler;
    /**
     * Set in onPause and cleared in onResume; while true, openPage starts nothing.
     */
    private boolean pauseed = false;

    /**
     * Permissions still to check; they are pushed as phone, write, read, so they are popped read
     * first, then write, then phone.
     */
    private Stack<String> stack;
    private Map<String, Integer> requestCodeMap;
    private Map<String, String> permissionWhyMap;
    private final int OPEN_TYPE_LOGIN = 1001;
    private final int OPEN_TYPE_MAIN = 1002;
    private final int PHONE_STATE_REQ = 1;
    private final int EXTERNAL_STORAGE_W_REQ = 2;
    private final int EXTERNAL_STORAGE_R_REQ = 3;
    private final String PHONE_SATE_P = Manifest.permission.READ_PHONE_STATE;
    private final String EXTERNAL_STORAGE_W_P = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final String EXTERNAL_SOTRAGE_R_P = Manifest.permission.READ_EXTERNAL_STORAGE;


    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is created;
        // swipe-back is then turned off so the splash can't be swiped away.
        setTheme(R.style.DisableSwipeBackLayoutTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getSwipeBackLayout().setEnableGesture(false);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (PreferenceUtils.i().getString("FirstRun") == null) {// 判断应用是否为第一次运行，如果第一次运行的话进入导航页
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), GuideActivity.class);
                    // Storing the flag makes later launches skip the guide; the first-launch time
                    // is stored alongside it.
                    PreferenceUtils.i().setString("FirstRun", "TheFirstRun");
                    PreferenceUtils.i().setLong("Review_init_time", System.currentTimeMillis());
                    startActivity(intent);
                    finish();
                } else if (User.currentUser().access_token != null) {
                    // With an access token present the home screen opens, without one the login
                    // screen; the splash finishes in either case.
                    openPage(OPEN_TYPE_MAIN);
                    finish();
                } else {
                    openPage(OPEN_TYPE_LOGIN);
                    finish();
                }
            }
        };
        initDatas();
        checkPermissions();
        //设置Jpush别名
        JPushManager.i().setAlias(this);
    }

    private void initDatas() {
        stack = new Stack<String>();
        requestCodeMap = new HashMap<String, Integer>();
        permissionWhyMap = new HashMap<String, String>();
        stack.push(PHONE_SATE_P);
        stack.push(EXTERNAL_STORAGE_W_P);
        stack.push(EXTERNAL_SOTRAGE_R_P);
        requestCodeMap.put(PHONE_SATE_P, PHONE_STATE_REQ);
        requestCodeMap.put(EXTERNAL_STORAGE_W_P, EXTERNAL_STORAGE_R_REQ);
        requestCodeMap.put(EXTERNAL_SOTRAGE_R_P, EXTERNAL_STORAGE_R_REQ);
        permissionWhyMap.put(PHONE_SATE_P,
                             "示例应用需要电话权限，以便在崩溃时可以收集到造成崩溃原因的信息");
        permissionWhyMap.put(EXTERNAL_STORAGE_W_P,
                             "示例应用需要存储权限，用来缓存数据和下载文档以及下载离线数据，没有该权限，示例应用将不能运行");
        permissionWhyMap.put(EXTERNAL_SOTRAGE_R_P,
                             "示例应用需要存储权限，用来缓存数据和下载文档以及下载离线数据，没有该权限，示例应用将不能运行");
    }

    //判断权限
    private void checkPermissions() {
        // Pops one permission per call and recurses past granted ones; e.g. with read and write
        // granted and phone missing, two recursive calls reach phone and request it, and with all
        // three granted the fourth call finds the stack empty and sends message 0.
        String permission = null;
        if (!stack.empty()) {
            permission = stack.pop();
        }
        if (permission == null) {
            handler.sendEmptyMessage(0);
        } else if (!PermissionUtils.isPermissionGranted(this, permission)) {
            requestPermissions(permission);
        } else {
            checkPermissions();
        }
    }

    //请求权限
    private void requestPermissions(String permission) {
        // The result arrives in onRequestPermissionsResult under the code mapped for this
        // permission; the map must hold an entry, since unboxing a missing one would throw.
        ActivityCompat.requestPermissions(this, new String[]{permission},
                                          requestCodeMap.get(permission));
    }

    public void openPage(int type) {
        Intent intent = new Intent();
        if (type == OPEN_TYPE_LOGIN)
            intent.setClass(getApplicationContext(), LoginActivity.class);
        else if (type == OPEN_TYPE_MAIN)
            intent.setClass(getApplicationContext(), HomeActivity.class);
        if (!pauseed) startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        pauseed = false;
    }


    /**
     * Explains why the denied permission is needed; the positive button requests the same
     * permission again, while cancel moves on to the next one and leaves this one ungranted.
     */
    private void showPhoneStatePermissionWhy(String why, final String permission) {
        popAlert(why, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(permission);
            }
        }, true);
    }


    private void popAlert(String message,
                          DialogInterface.OnClickListener positiveBtnListener,
                          boolean cancelable) {
        // With cancelable set, the cancel button dismisses the dialog and resumes
        // checkPermissions, which continues with the next permission because the denied one was
        // already popped.
        if (cancelable)
            AlertUtils.showAlert(this, message, "分配权限", positiveBtnListener,
                                 getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkPermissions();
                        }
                    }, cancelable);
        else
            AlertUtils.showAlert(this, message, "分配权限", positiveBtnListener, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 权限已授予
            // A grant triggers the setup that needs it: the storage request code prepares the
            // download path and image loader, and checkPermissions then moves on to the next
            // permission.
            switch (requestCode) {
                case PHONE_STATE_REQ:
                    app.initBugHD();
                    break;
                case EXTERNAL_STORAGE_R_REQ:
                    app.initDownloadPath();
                    app.initImageLoader();
                    break;
                default:
                    break;
            }
            checkPermissions();
        } else {
            // A denial, or an empty result from an interrupted request, shows the explanation for
            // the requested permission instead of continuing the walk.
            if (permissionWhyMap != null && permissions != null && permissions.length >= 1)
                showPhoneStatePermissionWhy(permissionWhyMap.get(permissions[0]), permissions[0]);
        }
    }

}
