// Stand-in for XUtil's ClickUtils (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xutil.common;

import android.view.View;
import java.lang.ref.WeakReference;

public final class ClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;
    private static int lastId = View.NO_ID;
    private static WeakReference<View> lastView = new WeakReference<>(null);

    private ClickUtils() {
    }

    /** True when the same view (same id, or the same object when it has no id) was clicked under 500 ms ago. */
    public static synchronized boolean isFastDoubleClick(View v) {
        // Wall clock on purpose: Robolectric's SystemClock only moves when a test advances it.
        long now = System.currentTimeMillis();
        int id = v.getId();
        boolean same = id != View.NO_ID ? id == lastId : lastView.get() == v;
        long gap = now - lastClickTime;
        boolean fast = same && gap >= 0 && gap < INTERVAL_MS;
        lastClickTime = now;
        lastId = id;
        lastView = new WeakReference<>(v);
        return fast;
    }
}
