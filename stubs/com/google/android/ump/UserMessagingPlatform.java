// Stand-in for the consent service (no consent server here): the update succeeds, no form is required, ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                // Fixed true here, while the real service depends on the consent gathered.
                return true;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // Never fails in this stub.
                new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.onConsentFormDismissed(null));
    }
}
