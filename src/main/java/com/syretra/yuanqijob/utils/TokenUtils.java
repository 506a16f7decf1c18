/*
 * Keeps the login token as a string under userToken in MMKVUtils. An empty or missing token means
 * logged out, and in that case hasTokenAndLogin also opens the login page.
 */
package com.syretra.yuanqijob.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 登录token
 */
public class TokenUtils {

    private static final String KEY_TOKEN = "userToken";

    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, "");
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void setToken(String token) {
        MMKVUtils.put(KEY_TOKEN, token);
    }

    public static void clearToken() {
        // Clearing writes "" rather than removing the key, and hasToken treats that as logged out.
        MMKVUtils.put(KEY_TOKEN, "");
    }

    /**
     * 已登录返回true，否则打开登录页
     */
    public static boolean hasTokenAndLogin(Context context) {
        if (hasToken()) {
            return true;
        }
        ToolUtils.goLogin(context);
        return false;
    }
}
