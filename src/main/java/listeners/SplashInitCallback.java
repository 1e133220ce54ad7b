package listeners;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

/**
 * Callback whose a() only reads the splash flag and does nothing else.
 */
public final class SplashInitCallback implements w2.c_2 {
    @Override
    public final void a() {
        int splashFlag = ActivitySplash.splashFlag;
    }
}
