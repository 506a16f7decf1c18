/*
 * Bridges AdNetwork splash ads to the app's own callback. init registers the network with the app
 * id, and loadSplash renders a splash into the given container. It turns the network's loaded,
 * shown, closed and error events one-to-one into onLoad, onShow, onSuccess and onFail.
 */
package com.syretra.yuanqijob.extend.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.syretra.yuanqijob.MyInitApp;

import standin.AdNetwork;

/**
 * 广告
 */
public class AdUtils {

    public interface OnSplashCallBack {
        void onLoad();

        void onShow();

        void onSuccess();

        void onFail();
    }

    public static void init(Context context) {
        AdNetwork.init(context, MyInitApp.getAppId());
    }

    // 开屏广告，index为广告位序号
    public static void loadSplash(Context context, ViewGroup container, OnSplashCallBack callBack, int index) {
        // callBack is used without a null check, so it must be non-null.
        AdNetwork.loadSplash(context, container, new AdNetwork.Listener() {
            @Override
            public void onLoaded() {
                callBack.onLoad();
            }

            @Override
            public void onShown() {
                callBack.onShow();
            }

            @Override
            public void onClosed() {
                // A splash that was shown and then closed reports onSuccess rather than a separate
                // close event.
                callBack.onSuccess();
            }

            @Override
            public void onError(String msg) {
                callBack.onFail();
            }
        });
    }
}
