/*
 * Lazily creates one shared wrapper around the "valderel_pref" preferences file, reached through
 * i(), with typed get and set pairs and delete. Every setter uses apply(), so the new value is
 * readable at once and is written to disk in the background.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valderel.android.base.App;

/**
 * Settings of the older screens, in their own SharedPreferences file. Missing keys read null for
 * strings, -1 for integers and 0 or false otherwise.
 */
public class PreferenceUtils {

    private static PreferenceUtils instance;
    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        // Taking the application context keeps the singleton from holding whichever activity first
        // asked for it.
        sp = context.getApplicationContext().getSharedPreferences("valderel_pref", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils i() {
        // Depends on App.app being non-null on the first call, because i(context) dereferences the
        // context.
        return i(App.app);
    }

    /**
     * Synchronized so that two threads making the first call together create only one instance;
     * the context is used only on that first call and is ignored afterwards.
     */
    public static synchronized PreferenceUtils i(Context context) {
        if (instance == null) {
            instance = new PreferenceUtils(context);
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInteger(String key) {
        // Because -1 marks a missing key, a stored -1 cannot be told apart from no value.
        return sp.getInt(key, -1);
    }

    public void setInteger(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public float getFloat(String key) {
        return sp.getFloat(key, 0f);
    }

    public void setFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void delete(String key) {
        sp.edit().remove(key).apply();
    }
}
