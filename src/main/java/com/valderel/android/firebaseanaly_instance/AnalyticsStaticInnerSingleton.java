package com.valderel.android.firebaseanaly_instance;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderel.android.base.App;
import com.valderel.android.util.SharePrenceHelper;

import org.matomo.sdk.extra.TrackHelper;

/**
 * Reports what the user does, once the privacy terms are accepted: addAnalytics to Firebase
 * Analytics, addMatomoAnalytics to the Matomo tracker of App.
 */
public class AnalyticsStaticInnerSingleton {

    private AnalyticsStaticInnerSingleton() {
    }

    private static class Holder {
        private static final AnalyticsStaticInnerSingleton INSTANCE = new AnalyticsStaticInnerSingleton();
    }

    public static AnalyticsStaticInnerSingleton getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * One "app_action" event: the page (or module), the action on it, and the id and title of
     * the database it concerns.
     */
    public void addAnalytics(String page, String action, String id, String title) {
        if (!SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("action", action);
        bundle.putString("db_id", id);
        bundle.putString("db_title", title);
        FirebaseAnalytics.getInstance(App.AppContext).logEvent("app_action", bundle);
    }

    /**
     * One Matomo event, e.g. ("button", "APP_设置_退出登录", "").
     */
    public void addMatomoAnalytics(String category, String action, String name) {
        if (!SharePrenceHelper.getBooleanData("privacy_is_shows")) {
            return;
        }
        TrackHelper.track().event(category, action).name(name).with(App.app.getTracker());
    }
}
