// Stand-in for the ads service's logger.
package z3;

import android.util.Log;

public final class h30 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
