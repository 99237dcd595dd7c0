/*
 * Manages push registration through the JPush SDK as a lazily built singleton, tying the push
 * alias to the current user's uid. setAlias registers the uid only when the alias stored in
 * preferences is missing or differs, and the callback saves the uid on success. resumePush
 * restarts pushing and then reruns setAlias; stopPush, isPushStoped and init pass straight to
 * JPushInterface.
 */
package com.valderel.android.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valderel.android.bean.User;

import java.util.Set;

public class JPushManager {

    private final String ALIAS_KEY = "jpush_alias";
    private final String ALIAS = "alias";
    PreferenceUtils preferenceUtils = PreferenceUtils.i();
    /**
     * Shared by every callback: set when a failed result triggers its one retry, and cleared on
     * success or after that retry's result.
     */
    private boolean aliasRetried = false;

    private static class InstanceHolder {

        /**
         * Built when i() first loads InstanceHolder, which also reads PreferenceUtils.i() at that
         * moment for the preferenceUtils field.
         */
        public static final JPushManager jPushManager = new JPushManager();
    }

    private JPushManager() {

    }

    public static JPushManager i() {
        return InstanceHolder.jPushManager;
    }


    /**
     * 设置极光别名Alias
     */
    public void setAlias(final Context context) {

        if (!checkAlias() || getAlias() == null) {
            // With no uid there is nothing to register, so the current user is logged out instead.
            if (User.currentUser().uid == null) {
                User.currentUser().logout();
            } else {
                JPushInterface.setAlias(context,
                        User.currentUser().uid,
                        new TagAliasCallback() {
                            @Override
                            public void gotResult(int code, String alias, Set<String> tags) {
                                // Code 0 stores the uid as the current alias; any other code calls
                                // setAlias again once, and a later call to setAlias tries again.
                                switch (code) {
                                    case 0:
                                        aliasRetried = false;
                                        preferenceUtils.setString(ALIAS, User.currentUser().uid);
                                        break;
                                    default:
                                        if (aliasRetried) {
                                            aliasRetried = false;
                                            break;
                                        }
                                        aliasRetried = true;
                                        setAlias(context);
                                        break;
                                }
                            }
                        }
                );
            }
        }

    }

    private boolean checkAlias() {
        // True only when both uid and stored alias are present and equal; for example uid 42 with
        // stored alias 42 skips registration.
        if (User.currentUser().uid == null || preferenceUtils.getString(ALIAS) == null) {
            return false;
        }
        return User.currentUser().uid.equals(preferenceUtils.getString(ALIAS));
    }

    public String getAlias() {
        return preferenceUtils.getString(ALIAS);
    }

    /**
     * 停止极光推送
     *
     * @param context
     */
    public void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    /**
     * 继续极光推送
     *
     * @param context
     */
    public void resumePush(Context context) {
        JPushInterface.resumePush(context);
        setAlias(context);
    }

    public boolean isPushStoped(Context context) {
        return JPushInterface.isPushStopped(context);
    }

    /**
     * 初始化极光进行推送
     * @param context
     */
    public void init(Context context) {
        JPushInterface.init(context);
    }

}
