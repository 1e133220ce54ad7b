// Stand-in for the consent service's ConsentInformation and its update listeners.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only two of the consent service's methods.
 */
public interface ConsentInformation {
    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
