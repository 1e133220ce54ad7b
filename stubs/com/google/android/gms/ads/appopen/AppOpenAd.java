// Stand-in for the ads service's app-open ad: loads answer a blank ad on the main looper; showing reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
