/*
 * Static helpers that store, read and clear string values in a private SharedPreferences file
 * named on each call. Writes use commit, so they block until written and report whether they
 * succeeded.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *存储数据共通类
 */
public class SaveDataUtils {

    /**
     * 存值
     */
    public static boolean saveSharedPreferences(Context ctx, String key, String value, String fileName) {
        boolean isSave = false;
        SharedPreferences preferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // commit returns false when the write fails, and that result is returned unchanged.
        isSave = edit.commit();
        return isSave;
    }

    /**
     * 取值
     */
    public static String getSharedPreferences(Context ctx, String key, String fileName) {
        SharedPreferences preferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    /**
     * 清除固定文件名下所有数据
     */
    public static void clearData(Context ctx, String fileName) {
        SharedPreferences preferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // This runs synchronously as well, but its result is not returned.
        preferences.edit().clear().commit();
    }
}
