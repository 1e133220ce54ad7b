/*
 * Runs when the ad loader delivers an ad. It sets the static AdStatus.nativeAdLoaded flag before
 * building the view, then makes a new NativeAdView holding the ad the frame's only child.
 */
package listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvolin.stickynotifications.Activities.MainActivity;

import helpers.AdStatus;

/**
 * Shows a loaded native ad in the exit dialog's frame and marks it loaded.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;
    public final FrameLayout adFrame;

    public NativeAdLoadedListener(MainActivity mainActivity, FrameLayout adFrame) {
        this.activity = mainActivity;
        this.adFrame = adFrame;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AdStatus.nativeAdLoaded = true;
        NativeAdView adView = new NativeAdView(this.activity);
        adView.setNativeAd(ad);
        // Old children go first, so a second delivered ad replaces the first instead of stacking
        // beside it.
        this.adFrame.removeAllViews();
        this.adFrame.addView(adView);
    }
}
