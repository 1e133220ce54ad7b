/*
 * Interstitial load callback for the splash. A failed load clears splashAd. A successful load
 * stores the ad, attaches SplashLoadCallback, clears the activity's handler and shows the ad at
 * once unless the activity is destroyed or paused.
 */
package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

public final class SplashAdLoader extends InterstitialAdLoadCallback {

    public final ActivitySplash activity;

    public SplashAdLoader(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.splashAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        ActivitySplash activitySplash = this.activity;
        activitySplash.splashAd = ad;
        ad.setFullScreenContentCallback(new SplashLoadCallback(this));
        Handler handler = activitySplash.handler;
        if (handler != null) {
            // removeCallbacksAndMessages(null) drops every pending callback and message on that
            // handler, not only one runnable.
            handler.removeCallbacksAndMessages(null);
        }
        ActivitySplash current = this.activity;
        // If the activity is destroyed or paused, the ad is not shown here, and it stays in
        // splashAd.
        if (!current.isDestroyed() && !current.isPaused) {
            ad.show(current);
        }
    }
}
