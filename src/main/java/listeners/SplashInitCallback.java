/*
 * Ads SDK initialization callback that reads ActivitySplash.splashFlag and changes nothing, the
 * same as DefaultSplashCallback with kind 0.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

public final class SplashInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int splashFlag = ActivitySplash.splashFlag;
    }
}
