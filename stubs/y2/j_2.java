// Stand-in for the ads service's native ad loader request: d() builds the loader builder g0_2.
package y2;

import android.content.Context;

public final class j_2 {
    public j_2(n factory, Context context, String adUnitId, z3.iu options) {
    }

    public g0_2 d(Context context, boolean unused) {
        return new g0_2();
    }
}
