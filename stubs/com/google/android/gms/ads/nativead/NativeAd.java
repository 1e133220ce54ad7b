// Stand-in for the ads service's native ad: a blank ad.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
