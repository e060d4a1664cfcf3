/*
 * Holds one shared SharedPreferences, named after the package. init must run before any get or
 * put, because sp stays null until then.
 */
package com.rh.vivopaysdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：应用的SharedPreferences，init(Context)之后使用
 */
public class SpUtil {
    private static final SpUtil instance = new SpUtil();
    private SharedPreferences sp;

    public static SpUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        sp.edit().putBoolean(key, value).apply();
    }
}
