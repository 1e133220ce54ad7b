package com.renvolin.stickynotifications.utils;

import android.util.Log;

import java.util.Date;

import r2.j_2;

import com.renvolin.stickynotifications.utils.ApplicationClass.AppOpenAdManager;

public final class AppOpenLoadListener extends t2.a_2.a_3 {

    public final AppOpenAdManager manager;

    public AppOpenLoadListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void m(Object loadedAd) {
        t2.a_2 ad = (t2.a_2) loadedAd;
        // Saves the ad, clears the loading flag and stamps loadTime, which starts the four hour
        // freshness window.
        this.manager.ad = ad;
        this.manager.loading = false;
        this.manager.loadTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void k(j_2 loadAdError) {
        // Clearing the flag lets the next loadAd call try again.
        this.manager.loading = false;
    }
}
