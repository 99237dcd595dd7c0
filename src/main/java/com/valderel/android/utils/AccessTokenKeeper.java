/*
 * Saves the uid, the access and refresh tokens and the absolute expiry time of a Weibo OAuth token
 * to a private preferences file. It rebuilds a token by putting the stored values into a Bundle
 * and handing that to Oauth2AccessToken.parseAccessToken. The write stores an absolute expiry, and
 * the read turns it back into seconds remaining.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo login token between runs, in its own SharedPreferences file.
 */
public class AccessTokenKeeper {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("weibo_token", Context.MODE_PRIVATE);
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        sp(context).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }

    /**
     * The stored token; one that was never stored is not valid.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        // Unlike writeAccessToken, this method does not check for a null context, so callers must
        // pass a non-null one.
        SharedPreferences sp = sp(context);
        Bundle values = new Bundle();
        values.putString("uid", sp.getString("uid", ""));
        values.putString("access_token", sp.getString("access_token", ""));
        values.putString("refresh_token", sp.getString("refresh_token", ""));
        // Turns the stored expiry in milliseconds into seconds left, passed as expires_in; e.g. an
        // expiry 90,000 ms from now gives "90". A missing expiry reads as 0, so the value comes
        // out strongly negative.
        long left = (sp.getLong("expires_time", 0) - System.currentTimeMillis()) / 1000;
        values.putString("expires_in", String.valueOf(left));
        return Oauth2AccessToken.parseAccessToken(values);
    }
}
