// Stand-in for the ads service's native-ad-loaded listener wrapper.
package z3;

import com.google.android.gms.ads.nativead.NativeAd;

public final class cx {
    public final NativeAd.OnNativeAdLoadedListener a;

    public cx(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
