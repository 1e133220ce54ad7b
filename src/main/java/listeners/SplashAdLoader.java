package listeners;

import android.os.Handler;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

public final class SplashAdLoader extends b3.b_2 {

    public final ActivitySplash activity;

    public SplashAdLoader(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    @Override
    public final void k(r2.j_2 loadAdError) {
        // With no ad stored, the splash goes ahead without one.
        this.activity.splashAd = null;
    }

    @Override
    public final void m(Object obj) {
        b3.a_2 ad = (b3.a_2) obj;
        ActivitySplash activitySplash = this.activity;
        activitySplash.splashAd = ad;
        // The callback is set before showing, so closing the ad opens the next screen.
        ad.c(new SplashLoadCallback(this));
        Handler handler = activitySplash.handler;
        if (handler != null) {
            // Removes pending handler posts so a timeout does not also move the splash on.
            handler.removeCallbacksAndMessages((Object) null);
        }
        ActivitySplash current = this.activity;
        // Shows the ad only while the activity is alive and in the foreground.
        if (!current.isDestroyed() && !current.isPaused) {
            ad.e(current);
        }
    }
}
