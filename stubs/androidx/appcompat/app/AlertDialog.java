// Stand-in for AndroidX AppCompat's AlertDialog: a plain dialog showing the view its controller holds.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends b_2 {
    public final AlertController k = new AlertController();

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (k.f != null) {
            setContentView(k.f);
        }
    }

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        public final Context context;
        public final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Creates the dialog from the params. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.k.f = a.k;
            dialog.setCancelable(a.f);
            dialog.setOnDismissListener(a.g);
            dialog.setOnKeyListener(a.h);
            return dialog;
        }
    }
}
