// Stand-in for the mobile ads service's initialiser (no ads service here): reports the init done on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static void a(Context context, w2.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
