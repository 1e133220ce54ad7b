// Stand-in for the ads service's native ad view: a plain placeholder with the word "Ad".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class NativeAdView extends TextView {
    public NativeAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight(240);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.rgb(255, 236, 179));
    }

    public void setNativeAd(NativeAd ad) {
    }
}
