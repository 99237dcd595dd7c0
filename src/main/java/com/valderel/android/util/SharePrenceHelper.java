package com.valderel.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valderel.android.base.App;

/**
 * Key-value store of the app in one SharedPreferences file. setInfo keeps ints, longs and booleans
 * as such, removes the key for null and stores anything else as its text. Missing keys read "", 0,
 * 0L and false; a number stored as int reads back as long and the other way round.
 */
public class SharePrenceHelper {

    private static SharedPreferences sp() {
        return App.app.getSharedPreferences("valderel", Context.MODE_PRIVATE);
    }

    public static void setInfo(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getStringData(String key) {
        Object value = sp().getAll().get(key);
        return value == null ? "" : value.toString();
    }

    public static int getIntData(String key) {
        Object value = sp().getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static long getLongData(String key) {
        Object value = sp().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static boolean getBooleanData(String key) {
        Object value = sp().getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
