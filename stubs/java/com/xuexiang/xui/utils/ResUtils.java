// Stand-in for XUI's ResUtils (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xui.utils;

import androidx.core.content.ContextCompat;
import com.xuexiang.xutil.XUtil;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUtil.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(XUtil.getContext(), resId);
    }
}
