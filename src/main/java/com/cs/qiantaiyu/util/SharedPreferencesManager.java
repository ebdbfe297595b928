package com.cs.qiantaiyu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.qiantaiyu.base.MyApplication;

/**
 * The app's stored settings (one preferences file). The token is kept under "marriagetoken".
 */
public class SharedPreferencesManager {

    private static final String FILE_NAME = "qiantaiyu";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getValue(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when the key was never stored.
     */
    public static int getIntValue(String key) {
        return getPreferences().getInt(key, 0);
    }

    /**
     * The user's token, "" when not logged in.
     */
    public static String getToken() {
        return getPreferences().getString("marriagetoken", "");
    }
}
