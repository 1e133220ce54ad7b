package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.renvolin.stickynotifications.Activities.MainActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        LinearLayout linearLayout = MainActivity.toolbarLayout;
        // Key code 4 is the back key; every key returns false, so nothing is consumed.
        if (keyCode != 4) {
            return false;
        }
        keyEvent.getAction();
        return false;
    }
}
