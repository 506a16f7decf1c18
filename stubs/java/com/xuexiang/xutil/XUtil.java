// Stand-in for XUtil's XUtil (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class XUtil {
    private static Application app;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private XUtil() {
    }

    public static void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { ACTIVITIES.add(a); }
            @Override public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public static Context getContext() {
        if (app == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return app;
    }

    /** The most recently created activity that is still alive and not finishing, or null. */
    public static Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** The app's own exit: finishes every live activity (the process is left alone). */
    public static void exitApp() {
        List<Activity> live = new ArrayList<>(ACTIVITIES);
        for (int i = live.size() - 1; i >= 0; i--) {
            live.get(i).finish();
        }
    }
}
