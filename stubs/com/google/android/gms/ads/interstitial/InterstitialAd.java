// Stand-in for the ads service's interstitial ad: loads answer a blank ad on the main looper; showing reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad, closed at once on the main looper. */
    public void show(Activity activity) {
        if (callback != null) {
            FullScreenContentCallback shown = callback;
            shown.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
        }
    }
}
