// Stand-in for AndroidX AppCompat's AlertDialog: a plain dialog showing the view it is given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class AlertDialog extends AppCompatDialog {
    public View view;

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (view != null) {
            // The view becomes the whole content here, with no title or button area as AppCompat's
            // AlertDialog lays out around it.
            setContentView(view);
        }
    }

    public static class Builder {
        public final Context context;
        public final int theme;
        public View view;
        public boolean cancelable = true;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.onKeyListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.view = view;
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setOnKeyListener(onKeyListener);
            return dialog;
        }
    }
}
