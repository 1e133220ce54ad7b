// Stand-in for the ads service's native ad loader builder (its calls cross a binder, so they may throw RemoteException): its loader hands a blank native ad to the listeners on the main looper.
package y2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class g0_2 {
    public z3.cx nativeListener;
    public t3_2 adListener;

    public void V0(z3.cx listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void M2(t3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** The loader. */
    public b3_2 b() throws RemoteException {
        return new b3_2(new c3_2()) {
            @Override
            public void a(com.google.android.gms.ads.AdRequest request) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (nativeListener != null) {
                        nativeListener.a.onNativeAdLoaded(new NativeAd());
                    }
                    if (adListener != null) {
                        adListener.a.onAdLoaded();
                    }
                });
            }
        };
    }
}
