// Stand-in for AndroidX AppCompat's AppCompatDialog.
package f;

import android.app.Dialog;
import android.content.Context;

public class m_2 extends Dialog {
    public m_2(Context context, int theme) {
        super(context, theme);
    }
}
