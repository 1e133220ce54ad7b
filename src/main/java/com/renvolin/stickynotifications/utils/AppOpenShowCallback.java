/*
 * Handles the full-screen events of an app open ad shown by ApplicationClass. On dismissal or
 * failure to show, it drops the used ad, clears showing and asks the manager to load the next ad;
 * dismissal also stores 1 under "appOpenCheck" through AnalyticsLogger.
 */
package com.renvolin.stickynotifications.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import helpers.AdCallbackImpl;
import helpers.AnalyticsLogger;

import com.renvolin.stickynotifications.utils.ApplicationClass.AppOpenAdCallback;
import com.renvolin.stickynotifications.utils.ApplicationClass.AppOpenAdManager;

public final class AppOpenShowCallback extends FullScreenContentCallback {

    public final Activity activity;
    public final AppOpenAdCallback callback;
    public final AppOpenAdManager manager;

    /**
     * The AdCallbackImpl is stored as AppOpenAdCallback, so it must implement that interface for
     * this to compile.
     */
    public AppOpenShowCallback(AppOpenAdManager manager, AdCallbackImpl callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing ad first makes isAdAvailable false, so loadAd below does not return early.
        this.manager.ad = null;
        this.manager.showing = false;
        AnalyticsLogger.putInt(1, this.manager.getCurrentActivity(), "appOpenCheck");
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
        this.manager.loadAd(activity);
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
