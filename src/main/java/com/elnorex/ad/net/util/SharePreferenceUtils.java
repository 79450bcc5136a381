package com.elnorex.ad.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorex.ad.net.NetApplication;

/**
 * Typed values in the app's shared preferences. The default passed to get fixes the type that is
 * read (String, Integer or Boolean); put stores a value by its own type.
 */
public final class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    private SharePreferenceUtils() {
    }

    private static SharedPreferences prefs() {
        return NetApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        // Only Integer and Boolean defaults read their own types; a stored value of another type
        // makes getInt or getBoolean throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any other default, e.g. a Long, reads a string; a null default gives null when the key
        // is absent.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background; get sees the new value at once.
        editor.apply();
    }
}
