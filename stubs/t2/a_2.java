// Stand-in for the ads service's app-open ad: loads answer a blank ad on the main looper; showing reports shown, then dismissed.
package t2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public a1.a_2 callback;

    /** Loads an ad. */
    public static void b(Context context, String adUnitId, r2.e_2 request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.m(new a_2()));
    }

    public void c(a1.a_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad, closed at once on the main looper. */
    public void d(Activity activity) {
        if (callback != null) {
            a1.a_2 shown = callback;
            shown.n();
            new Handler(Looper.getMainLooper()).post(shown::i);
        }
    }

    public abstract static class a_3 {
        public void m(Object ad) {
        }

        public void k(r2.j_2 error) {
        }
    }
}
