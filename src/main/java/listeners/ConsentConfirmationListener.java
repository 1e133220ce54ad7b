package listeners;

import android.util.Log;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

import e4.h1_2;

/**
 * Handles the end of the consent form; an error is only logged.
 */
public final class ConsentConfirmationListener implements r5.a_2 {

    public final ActivitySplash activity;

    public final r5.b_2 consentInfo;

    public ConsentConfirmationListener(ActivitySplash activitySplash, r5.b_2 consentInfo) {
        this.activity = activitySplash;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void a(r5.d_2 error) {
        ActivitySplash activitySplash = this.activity;
        r5.b_2 info = this.consentInfo;
        int splashFlag = ActivitySplash.splashFlag;
        activitySplash.getClass();
        if (error != null) {
            Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s", new Object[]{Integer.valueOf(error.a), error.b}));
        }
        // Moves on only when the consent info's check allows it; otherwise it stays put.
        if (((h1_2) info).a()) {
            Log.e("TAG", "GetConsentConfirmation:1 ");
            activitySplash.onConsentFinished();
        }
    }
}
