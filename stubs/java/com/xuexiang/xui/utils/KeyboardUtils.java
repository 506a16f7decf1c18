// Stand-in for XUI's KeyboardUtils (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** False for BACK and HOME (the key is swallowed), true for any other key. */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME;
    }
}
