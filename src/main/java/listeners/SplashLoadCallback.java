package listeners;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

/**
 * Ad callbacks: the splash moves on when the ad closes, or when it fails to show, with the ad
 * reference cleared.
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
        // SplashAdLoader removed the SplashRunnable timeout before showing, so the next screen is
        // opened here, without an ad.
        this.loader.activity.splashAd = null;
        this.loader.activity.openNextScreen();
    }

    @Override
    public final void n() {
    }
}
