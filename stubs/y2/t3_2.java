// Stand-in for the ads service's ad listener wrapper.
package y2;

import com.google.android.gms.ads.AdListener;

public final class t3_2 {
    public final AdListener a;

    public t3_2(AdListener listener) {
        this.a = listener;
    }
}
