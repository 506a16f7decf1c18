/*
 * Starts the IM SDK with the app id and logs it in with the stored user token, which is an empty
 * string when no one is logged in, passing no result callback.
 */
package com.syretra.yuanqijob.extend.tim;

import android.content.Context;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.utils.TokenUtils;

import standin.ImSdk;

/**
 * 即时通讯（IM）
 */
public class TimUtils {

    public static void init(Context context) {
        ImSdk.init(context, MyInitApp.getAppId());
    }

    public static void login() {
        ImSdk.login(TokenUtils.getToken(), null);
    }
}
