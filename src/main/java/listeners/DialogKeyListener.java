/*
 * Dialog key listener that reads MainActivity.toolbarLayout and, for the back key, the event's
 * action. Since it returns false, the dialog's own handling still runs, so back keeps its default
 * effect.
 */
package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.renvolin.stickynotifications.Activities.MainActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        LinearLayout linearLayout = MainActivity.toolbarLayout;
        // Every key returns false, so nothing is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        keyEvent.getAction();
        return false;
    }
}
