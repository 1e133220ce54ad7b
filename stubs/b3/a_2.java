// Stand-in for the ads service's interstitial ad: loads answer a blank ad on the main looper; showing reports shown, then dismissed.
package b3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public a1.a_2 callback;

    public static void load(Context context, String adUnitId, r2.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.m(new a_2()));
    }

    public void c(a1.a_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad, closed at once on the main looper. */
    public void e(Activity activity) {
        if (callback != null) {
            a1.a_2 shown = callback;
            shown.n();
            new Handler(Looper.getMainLooper()).post(shown::i);
        }
    }
}
