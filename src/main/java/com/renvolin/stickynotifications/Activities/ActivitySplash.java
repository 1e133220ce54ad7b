/*
 * Chooses its path once, on create. Online, it requests consent info; once the consent step is
 * done, onConsentFinished starts ads, loads the interstitial and schedules a 5000 ms
 * SplashRunnable. Offline, it schedules DispatchRunnable after 2000 ms. openNextScreen starts
 * MainActivity and finishes the splash. Its fields are public, and each listener and runnable
 * receives this activity.
 */
package com.renvolin.stickynotifications.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.renvolin.stickynotifications.R;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AnalyticsLogger;
import helpers.KeyboardUtils;

import listeners.ConsentConfirmationListener;
import listeners.ConsentErrorListener;
import listeners.DispatchRunnable;
import listeners.SplashAdLoader;
import listeners.SplashInitCallback;
import listeners.SplashRunnable;

/**
 * Launcher screen. Online it asks for ad consent, then shows an interstitial or times out; offline
 * it waits briefly. Either way it opens MainActivity.
 */
public class ActivitySplash extends AppCompatActivity {
    public static int splashFlag = 0;
    public InterstitialAd splashAd;
    /**
     * Bound to the main looper, so the delayed runnables run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean isPaused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A new launch lists the apps again, even after an app open ad set this flag.
        AnalyticsLogger.putInt(0, this, "appOpenCheck");
        // Connectivity is checked only here, so a network change during the splash does not switch
        // paths.
        if (KeyboardUtils.isInternetAvailable(this)) {
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
            consentInfo.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentConfirmationListener(this, consentInfo)),
                    new ConsentErrorListener(this));
        } else {
            handler.postDelayed(new DispatchRunnable(0, this), 2000);
        }
    }

    public void onConsentFinished() {
        MobileAds.initialize(this, new SplashInitCallback());
        InterstitialAd.load(this, getString(R.string.Splash_interstitialAd), new AdRequest.Builder().build(), new SplashAdLoader(this));
        // Without an ad by then, SplashRunnable opens the next screen.
        handler.postDelayed(new SplashRunnable(0, this), 5000);
    }

    public void openNextScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }
}
