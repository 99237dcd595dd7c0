/*
 * Asks a remote lookup for the app's newest version code and shows an UpdateDialog when that code
 * is higher than the installed one. getVersionName and getVersioCode read the installed package
 * info. checkUpdate sends the request through the inherited service, and onNext decides whether to
 * show the dialog, honour a skipped version, or report that the app is current.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.valderel.android.bean.Result;
import com.valderel.android.bean.VersionInfo;
import com.valderel.android.datasource.remote.BaseRemoteDataSource;
import com.valderel.android.datasource.remote.BaseSubscriber;
import com.valderel.android.view.UpdateDialog;

public class VersionUtils extends BaseRemoteDataSource {

    private static VersionUtils INSTANCE;
    private Context mContext;
    private UpdateDialog updateDialog;

    private VersionUtils(Context context) {
        updateDialog = new UpdateDialog(context);
        mContext = context;
    }

    public static VersionUtils getInstance(Context context) {
        // Builds a new instance, with its own dialog, on every call.
        return new VersionUtils(context);
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionName;
    }

    public static int getVersioCode(Context context) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionCode;
    }

    public void checkUpdate() {
        checkUpdate(false);
    }


    public void checkUpdate(boolean force) {
        // While the dialog is already showing, no request is sent.
        if (!updateDialog.isShowing())
            subscribe(mAPIService.checkUpdate("lookup/" + mContext.getPackageName()),
                    new BaseSubscriber<Result<VersionInfo>>() {
                        @Override
                        public void onNext(Result<VersionInfo> versionInfoResult) {
                            VersionInfo info = versionInfoResult.data;
                            try {
                                // A stored skip_version equal to the remote code hides the dialog
                                // unless force is set. For example, installed 5, remote 7 and
                                // skipped 7 show nothing on an automatic check but show the dialog
                                // on a forced one.
                                if (getVersioCode(mContext) < info.versionCode) {
                                    if (force || info.versionCode != PreferenceUtils.i().getInteger("skip_version")) {
                                        updateDialog.setVersionInfo(info);
                                        updateDialog.show();
                                    }
                                } else if (getVersioCode(mContext) >= info.versionCode) {
                                    if (force) {
                                        Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                        }
                    });
    }

}
