/*
 * Wraps CarrierAuth: init registers it with the app id, and preLogin asks it for a pre-fetched
 * number token. A successful token is saved under the key AuthPreLogin, and the caller learns only
 * success or failure.
 */
package com.syretra.yuanqijob.extend.AuthLogin;

import android.content.Context;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.utils.MMKVUtils;

import standin.CarrierAuth;

/**
 * 运营商一键登录
 */
public class AuthLoginUtils {

    public interface OnCallBack {
        void onResult(boolean success);
    }

    public static void init(Context context) {
        CarrierAuth.init(context, MyInitApp.getAppId());
    }

    // 预取号，成功后记录AuthPreLogin
    public static void preLogin(Context context, OnCallBack callBack) {
        CarrierAuth.preLogin(context, new CarrierAuth.Listener() {
            @Override
            public void onSuccess(String token) {
                // The token is stored before the callback runs, so a caller reading AuthPreLogin
                // in onResult(true) sees it; a failure leaves any earlier token in place.
                MMKVUtils.put("AuthPreLogin", token);
                // callBack may be null; then the result is only stored.
                if (callBack != null) {
                    callBack.onResult(true);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callBack != null) {
                    callBack.onResult(false);
                }
            }
        });
    }
}
