// Stand-in for the ads service's AdView (banner).
package r2;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
