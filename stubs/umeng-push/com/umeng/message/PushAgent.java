// Stand-in for Umeng push (com.umeng.message): no push service is there, so there is no registration id.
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
    public void register(IUmengRegisterCallback callback) {}
}
