/*
 * Records the end of an edit dialog from the system-apps list by passing 0 with the key
 * "isDialogShow", reaching the context through the task's adapter.
 */
package app.blocklist;

import android.content.DialogInterface;

import helpers.AnalyticsLogger;

public final class SystemDismissListener implements DialogInterface.OnDismissListener {

    public final ShowSystemEditDialogTask owner;

    public SystemDismissListener(ShowSystemEditDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AnalyticsLogger.putInt(0, owner.owner.context, "isDialogShow");
    }
}
