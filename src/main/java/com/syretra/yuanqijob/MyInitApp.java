/*
 * Holds the process-wide Application object: onCreate stores it in a static field and initializes
 * XUtil, and the static getters read app settings from string resources through that stored
 * instance. Setup for ads, login and IM is kept out of onCreate in initOtherLibs and initTim, so
 * it runs only when other code calls those methods.
 */
package com.syretra.yuanqijob;

import android.app.Application;

import com.syretra.yuanqijob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.yuanqijob.extend.ads.AdUtils;
import com.syretra.yuanqijob.extend.tim.TimUtils;
import com.xuexiang.xutil.XUtil;

public class MyInitApp extends Application {

    private static MyInitApp mInstance;

    public static MyInitApp instance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        XUtil.init(this);
    }

    /**
     * 同意隐私政策后才初始化的第三方库（广告、一键登录）
     */
    public void initOtherLibs() {
        AdUtils.init(this);
        AuthLoginUtils.init(this);
    }

    /**
     * 初始化IM
     */
    public void initTim() {
        TimUtils.init(this);
    }

    public static String apiUrl() {
        // Like the other static getters, this throws NullPointerException if it is called before
        // onCreate has set mInstance.
        return mInstance.getString(R.string.api_url);
    }

    public static String defaultCity() {
        return mInstance.getString(R.string.default_city);
    }

    public static String getAppId() {
        return mInstance.getString(R.string.app_id);
    }

    public static String getChannel() {
        return mInstance.getString(R.string.channel);
    }
}
