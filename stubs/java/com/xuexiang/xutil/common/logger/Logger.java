// Stand-in for XUtil's Logger (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void eTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
