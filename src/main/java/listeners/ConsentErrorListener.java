/*
 * Handles a failed Google UMP consent-information update. It logs the error as "code: message",
 * then calls onConsentFinished on the splash activity anyway, so a consent failure does not block
 * the splash flow.
 */
package listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.util.Log;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ActivitySplash activity;

    public ConsentErrorListener(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    public final void onConsentInfoUpdateFailure(FormError error) {
        ActivitySplash activitySplash = this.activity;
        // error is dereferenced without a null check, so this callback expects a non-null
        // FormError.
        Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        activitySplash.onConsentFinished();
    }
}
