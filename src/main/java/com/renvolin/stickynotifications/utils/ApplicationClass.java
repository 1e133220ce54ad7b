/*
 * Shows an app open ad whenever the whole process returns to the foreground. Activity callbacks
 * track the latest started activity. On the process ON_START event, AppOpenAdManager either starts
 * a load or, if a fresh ad is ready, gets an AppOpenShowCallback attached and shows the ad over
 * that activity. The manager's ad, load time and loading and showing flags are updated by
 * AppOpenLoadListener and AppOpenShowCallback.
 */
package com.renvolin.stickynotifications.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.renvolin.stickynotifications.Activities.ActivitySplash;
import com.renvolin.stickynotifications.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import helpers.AdCallbackImpl;

import listeners.DefaultSplashCallback;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;
    public AppOpenAdManager adManager;
    /**
     * Other code can clear it to skip one foreground event; onMoveToForeground sets it back to
     * true.
     */
    public static Boolean showAdOnForeground = true;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new DefaultSplashCallback(1));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // onActivityStarted reads adManager.showing, so the manager must exist before the first
        // activity starts.
        adManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (showAdOnForeground) {
            AppOpenAdManager manager = adManager;
            Activity activity = currentActivity;
            AdCallbackImpl adCallback = new AdCallbackImpl();
            if (manager.showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // With no ad, or one four hours old or more, a load starts and nothing shows now; a
            // later foreground event can show it.
            if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                manager.loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            AppOpenShowCallback fullScreenContentCallback =
                new AppOpenShowCallback(manager, adCallback, activity);
            manager.ad.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before the splash check, so the flag is true on the splash screen too, where
            // show is not called here.
            manager.showing = true;
            if (!(currentActivity instanceof ActivitySplash)) {
                manager.ad.show(activity);
            }
        } else {
            showAdOnForeground = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not tracked, so currentActivity stays the
        // one the ad was shown over.
        if (!adManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    public interface AppOpenAdCallback {}

    public final class AppOpenAdManager {

        public AppOpenAd ad = null;
        public boolean loading = false;
        public boolean showing = false;
        public long loadTime = 0;

        /** Checks whether a loaded ad exists and is less than four hours old. */
        public final boolean isAdAvailable() {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long maxAdAgeMillis = 14400000;
            return ad != null && dateDifference < maxAdAgeMillis;
        }

        /** Request an ad. */
        public final void loadAd(Activity activity) {

            // Returns while a load is in flight or a fresh ad exists; AppOpenLoadListener clears
            // loading on success or failure.
            if (loading || isAdAvailable()) {
                return;
            }

            loading = true;

            AdRequest request = new AdRequest.Builder().build();
            // The ad unit id comes from the App_openAd string resource.
            AppOpenAd.load(activity, getResources().getString(R.string.App_openAd), request, new AppOpenLoadListener(this));
        }

        /** Activity last tracked by the application. */
        public final Activity getCurrentActivity() {
            return currentActivity;
        }
    }

}
