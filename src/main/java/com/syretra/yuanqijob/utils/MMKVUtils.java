/*
 * Stores every value as a string in the private SharedPreferences file "mmkv" of the app context,
 * so callers read back text and convert it themselves.
 */
package com.syretra.yuanqijob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xutil.XUtil;

/**
 * 本地键值存储（保存在App的SharedPreferences中）
 */
public class MMKVUtils {

    private static SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        // Values go through String.valueOf, so true becomes "true", and a null value removes the
        // key; apply updates memory at once and writes to disk in the background.
        prefs().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean containsKey(String key) {
        return prefs().contains(key);
    }
}
