// Stand-in for XUtil's ActivityUtils (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.xuexiang.xutil.XUtil;
import java.io.Serializable;
import java.util.Map;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> cls) {
        startActivity(cls, null);
    }

    public static void startActivity(Class<? extends Activity> cls, Map<String, Object> map) {
        Activity top = XUtil.getTopActivity();
        Context context = top != null ? top : XUtil.getContext();
        Intent intent = new Intent(context, cls);
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                putExtra(intent, e.getKey(), e.getValue());
            }
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void putExtra(Intent intent, String key, Object v) {
        if (v == null || v instanceof String) {
            intent.putExtra(key, (String) v);
        } else if (v instanceof Integer) {
            intent.putExtra(key, (int) (Integer) v);
        } else if (v instanceof Long) {
            intent.putExtra(key, (long) (Long) v);
        } else if (v instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) v);
        } else if (v instanceof Double) {
            intent.putExtra(key, (double) (Double) v);
        } else if (v instanceof Float) {
            intent.putExtra(key, (float) (Float) v);
        } else if (v instanceof Serializable) {
            intent.putExtra(key, (Serializable) v);
        } else {
            intent.putExtra(key, String.valueOf(v));
        }
    }
}
