/*
 * On click, dismisses whatever dialog MainActivity's static permissionDialog field holds at that
 * moment.
 */
package listeners;

import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

/**
 * Cancel button of the permission dialog: only closes it.
 */
public final class CancelPermissionListener implements View.OnClickListener {

    public final MainActivity activity;

    public CancelPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.permissionDialog.dismiss();
    }
}
