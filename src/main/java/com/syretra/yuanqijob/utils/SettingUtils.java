/*
 * Keeps whether the user agreed to the privacy terms, stored as the string "true" or "false" in
 * MMKVUtils.
 */
package com.syretra.yuanqijob.utils;

/**
 * 应用设置
 */
public class SettingUtils {

    private static final String KEY_AGREE_PRIVACY = "key_agree_privacy";

    public static boolean isAgreePrivacy() {
        // A missing key reads as "false", so the answer is false until setIsAgreePrivacy(true)
        // runs.
        return "true".equals(MMKVUtils.getString(KEY_AGREE_PRIVACY, "false"));
    }

    public static void setIsAgreePrivacy(boolean isAgree) {
        MMKVUtils.put(KEY_AGREE_PRIVACY, isAgree);
    }
}
