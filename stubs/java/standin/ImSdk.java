// Stand-in for the instant-messaging SDK (the service can't be had here): init and login succeed locally; nothing is sent.
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ImSdk {
    public interface Callback {
        void onSuccess();

        void onError(int code, String msg);
    }

    /** The user of the last login, or null; readable by tests. */
    public static volatile String loggedInUser;

    private ImSdk() {
    }

    public static void init(Context ctx, String appId) {
    }

    public static void login(String userId, Callback cb) {
        loggedInUser = userId;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(cb::onSuccess);
        }
    }
}
