// Stand-in for the speech SDK's common utils (com.evrovan.sogocommon): the SDK's settings, kept in SharedPreferences.
package com.evrovan.sogocommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily makes one shared instance over the private "sogo_speech_common" preferences, so only the
 * first Context passed counts; setters save with apply.
 */
public class CommonSharedPreference {
    private static CommonSharedPreference instance;
    private final SharedPreferences prefs;

    private CommonSharedPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("sogo_speech_common", Context.MODE_PRIVATE);
    }

    public static synchronized CommonSharedPreference getInstance(Context context) {
        if (instance == null) instance = new CommonSharedPreference(context);
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
