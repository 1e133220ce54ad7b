// Stand-in for the ads service's AdLoader.
package r2;

import android.content.Context;

public final class d_2 {
    public final y2.b3_2 impl;

    public d_2(Context context, y2.b3_2 impl) {
        this.impl = impl;
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        impl.a(request);
    }
}
