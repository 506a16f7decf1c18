// Stand-in for the ad network SDK (the service can't be had here): there is no ad, loadSplash always reports "no ad".
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdNetwork {
    public interface Listener {
        void onLoaded();

        void onShown();

        void onClosed();

        void onError(String msg);
    }

    private AdNetwork() {
    }

    public static void init(Context ctx, String appId) {
    }

    public static void loadSplash(Context ctx, ViewGroup container, Listener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError("no ad"));
    }
}
