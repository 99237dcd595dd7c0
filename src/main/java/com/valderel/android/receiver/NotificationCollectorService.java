/*
 * Once the system grants notification access, logs the posting app's package name under the tag
 * notice_dev for each posted notification; removal callbacks are received and do nothing.
 */
package com.valderel.android.receiver;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class NotificationCollectorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.e("notice_dev", "open----" + sbn.getPackageName());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }
}
