/*
 * On dialog dismissal, clears MainActivity's isRated and isFiveStar, which the star click
 * listeners set. A rating picked in the dialog is therefore not kept after the dialog closes.
 */
package listeners;

import android.content.DialogInterface;

import com.renvolin.stickynotifications.Activities.MainActivity;

public final class DismissResetListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public DismissResetListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        mainActivity.isRated = false;
        mainActivity.isFiveStar = false;
    }
}
