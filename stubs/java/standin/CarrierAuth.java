// Stand-in for the carrier one-tap login SDK (the service can't be had here): preLogin always fails with "no SIM".
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CarrierAuth {
    public interface Listener {
        void onSuccess(String token);

        void onFail(String msg);
    }

    private CarrierAuth() {
    }

    public static void init(Context ctx, String appId) {
    }

    public static void preLogin(Context ctx, Listener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onFail("no SIM"));
    }
}
