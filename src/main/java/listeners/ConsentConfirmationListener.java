/*
 * Handles the dismissal of a Google UMP consent form for the splash activity. It logs any form
 * error as "code: message", then calls onConsentFinished only when
 * ConsentInformation.canRequestAds is true. If ads cannot be requested, this listener does nothing
 * further, and the splash is not moved on from here.
 */
package listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.util.Log;

import com.renvolin.stickynotifications.Activities.ActivitySplash;


public final class ConsentConfirmationListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ActivitySplash activity;

    public final ConsentInformation consentInfo;

    public ConsentConfirmationListener(ActivitySplash activitySplash, ConsentInformation consentInfo) {
        this.activity = activitySplash;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ActivitySplash activitySplash = this.activity;
        ConsentInformation info = this.consentInfo;
        // A null error means the form closed without a failure. The ads check below runs in both
        // cases.
        if (error != null) {
            Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        if (info.canRequestAds()) {
            Log.e("TAG", "GetConsentConfirmation:1 ");
            activitySplash.onConsentFinished();
        }
    }
}
