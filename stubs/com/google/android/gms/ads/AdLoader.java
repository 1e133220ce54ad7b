// Stand-in for the ads service's AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The context argument is ignored here.
 */
public final class AdLoader {
    public final y2.b3_2 impl;

    public AdLoader(Context context, y2.b3_2 impl) {
        this.impl = impl;
    }

    public void loadAd(AdRequest request) {
        impl.a(request);
    }
}
