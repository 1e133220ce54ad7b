/*
 * Writes the result of an app open ad load back into its AppOpenAdManager: a loaded ad is stored
 * with the current time, which isAdAvailable checks against its four-hour limit, and both outcomes
 * clear loading so loadAd can request again.
 */
package com.renvolin.stickynotifications.utils;

import android.util.Log;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.renvolin.stickynotifications.utils.ApplicationClass.AppOpenAdManager;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;

    public AppOpenLoadListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        this.manager.ad = ad;
        this.manager.loading = false;
        this.manager.loadTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.loading = false;
    }
}
