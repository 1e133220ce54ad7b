// Stand-in for AndroidX AppCompat's AlertController: holds the dialog's content view.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
    public View f;
    public int g;
    public boolean h;

    public static final class AlertParams {
        public boolean f = true;
        public DialogInterface.OnDismissListener g;
        public DialogInterface.OnKeyListener h;
        public View k;
    }
}
