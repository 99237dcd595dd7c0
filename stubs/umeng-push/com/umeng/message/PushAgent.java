// Stand-in for Umeng push (com.umeng.message): no push service is there, so there is no registration id; it keeps the handler of tapped notifications.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public String getRegistrationId() {
        return "";
    }
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void register(IUmengRegisterCallback callback) {}
}
