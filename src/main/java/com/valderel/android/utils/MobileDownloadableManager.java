/*
 * Decides whether a file download may start, based on the connection type and a stored preference.
 * When the device is on mobile data and the preference is off, it asks the user through a
 * three-button alert and reports the choice to a listener. Each getInstance call builds a new
 * manager bound to one listener and one context.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.valderel.android.interfaces.MobileDownloadableChangeListener;

public class MobileDownloadableManager {
    private Context mContext;
    private MobileDownloadableChangeListener listener;

    public static MobileDownloadableManager getInstance(MobileDownloadableChangeListener listener, Context context) {
        return new MobileDownloadableManager(listener, context);
    }

    private MobileDownloadableManager(MobileDownloadableChangeListener listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * Returns true when the download can start at once, meaning the device is not on mobile data
     * or the DOWNLOAD_IN_MOBILE preference is on. Otherwise it shows the alert and returns false.
     * The user's choice then arrives later, through cancel, setSwitchOn or justOnce on the
     * listener.
     */
    public boolean check() {
        boolean isSwitch = PreferenceUtils.i().getBoolean("DOWNLOAD_IN_MOBILE");
        boolean connectSuccess = true;
        // Checked before any dialog is built, so a missing listener fails with
        // IllegalStateException instead of showing buttons that could not report back.
        if (listener == null) {
            throw new IllegalStateException("The MobileDownloadableChangeListener is null");
        }

        if (NetWorkUtil.isMobileConnected() && !isSwitch) {
            connectSuccess = false;

            AlertUtils.showAlert(mContext, "是否打开用流量下载文件的开关",
                    "算了",
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.cancel();
                            dialog.dismiss();
                        }
                    },"打开",
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.setSwitchOn();
                        }
                    },"就这一次", new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.justOnce();
                        }
                    }
            );
        }

        return connectSuccess;
    }
}
