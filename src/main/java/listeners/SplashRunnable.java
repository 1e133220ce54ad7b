/*
 * Runnable whose kind chooses the action. Kind 0 shows the splash activity's stored interstitial
 * if one was loaded, and otherwise opens the next screen directly. Any other kind calls t(true) on
 * an n5.g_2 target.
 */
package listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

public final class SplashRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public SplashRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ActivitySplash activitySplash = (ActivitySplash) obj;
                InterstitialAd ad = activitySplash.splashAd;
                // When the ad is shown, the next screen is opened later by SplashLoadCallback,
                // which SplashAdLoader attached, after the ad is dismissed or fails to show.
                if (ad != null) {
                    ad.show(activitySplash);
                    return;
                } else {
                    // With no loaded ad, for example after onAdFailedToLoad cleared splashAd, the
                    // splash moves on at once.
                    activitySplash.openNextScreen();
                    return;
                }
            default:
                ((n5.g_2) obj).t(true);
                return;
        }
    }
}
