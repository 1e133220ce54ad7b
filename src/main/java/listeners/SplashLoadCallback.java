package listeners;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

/**
 * Ad callbacks: the splash moves on when the ad closes, and the ad reference is cleared on
 * failure.
 */
public final class SplashLoadCallback extends a1.a_2 {

    public final SplashAdLoader loader;

    public SplashLoadCallback(SplashAdLoader splashAdLoader) {
        this.loader = splashAdLoader;
    }

    @Override
    public final void i() {
        ActivitySplash activitySplash = this.loader.activity;
        int splashFlag = ActivitySplash.splashFlag;
        activitySplash.openNextScreen();
    }

    @Override
    public final void l(r2.a_2 adError) {
        // Clearing the reference makes SplashRunnable open the next screen without an ad.
        this.loader.activity.splashAd = null;
    }

    @Override
    public final void n() {
    }
}
