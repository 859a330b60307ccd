/*
 * Wraps one private preferences file holding string values. The single shared instance holds the
 * application context. Writes use apply, so they return before the data reaches disk.
 */
package com.tallabex.smart_manage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储（字符串），不存在的键读出 ""
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "smart_manage";
    private static SharedPreferencesUtil instance;

    private final Context context;

    private SharedPreferencesUtil(Context context) {
        this.context = context;
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        // The application context outlives activities, so the singleton never keeps an activity
        // alive. The fallback covers contexts that return null here.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the instance, so it always wraps the context it
        // was last given.
        if (instance == null || instance.context != appContext) {
            instance = new SharedPreferencesUtil(appContext);
        }
        return instance;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getSP(String key) {
        return sp().getString(key, "");
    }

    public void putSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void removeSP(String key) {
        sp().edit().remove(key).apply();
    }

    public void clearSP() {
        sp().edit().clear().apply();
    }
}
