// Stand-in for the consent service's consent information: the update succeeds, no form is required, ads may be requested.
package e4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class h1_2 implements r5.b_2 {
    /** Ads may be requested. */
    public boolean a() {
        return true;
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onSuccess, r5.b_2.a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess);
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, r5.a_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.a(null));
    }
}
