// Stand-in for the OAID (advertising id) SDK (the service can't be had here): always answers the all-zero id.
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Oaid {
    public interface Listener {
        void onOaid(String oaid);
    }

    public static final String ZERO = "00000000-0000-0000-0000-000000000000";

    private Oaid() {
    }

    public static void get(Context ctx, Listener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onOaid(ZERO));
    }
}
