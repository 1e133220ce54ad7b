// Stand-in for AndroidX AppCompat's AppCompatDialog base of AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends f.m_2 {
    public b_2(Context context, int theme) {
        super(context, theme);
    }
}
