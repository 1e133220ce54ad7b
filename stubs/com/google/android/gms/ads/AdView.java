// Stand-in for the ads service's banner AdView: loadAd shows a plain placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize = new AdSize(320, 50);

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner: a blank ad, on the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.rgb(255, 236, 179));
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.height * getResources().getDisplayMetrics().density)));
        });
    }
}
