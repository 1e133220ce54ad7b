package listeners;

import android.util.Log;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

/**
 * Logs a consent error and then continues the splash flow anyway.
 */
public final class ConsentErrorListener implements r5.b_2.a_2 {

    public final ActivitySplash activity;

    public ConsentErrorListener(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    public final void a(r5.d_2 error) {
        ActivitySplash activitySplash = this.activity;
        int splashFlag = ActivitySplash.splashFlag;
        activitySplash.getClass();
        Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s", new Object[]{Integer.valueOf(error.a), error.b}));
        // Runs even after an error, so the splash screen never stays stuck.
        activitySplash.onConsentFinished();
    }
}
