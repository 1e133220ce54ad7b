package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

/**
 * Ad callbacks: the splash moves on when the ad closes, or when it fails to show, with the ad
 * reference cleared.
 */
public final class SplashLoadCallback extends FullScreenContentCallback {

    public final SplashAdLoader loader;

    public SplashLoadCallback(SplashAdLoader splashAdLoader) {
        this.loader = splashAdLoader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ActivitySplash activitySplash = this.loader.activity;
        activitySplash.openNextScreen();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // SplashAdLoader removed the SplashRunnable timeout before showing, so the next screen is
        // opened here, without an ad.
        this.loader.activity.splashAd = null;
        this.loader.activity.openNextScreen();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
