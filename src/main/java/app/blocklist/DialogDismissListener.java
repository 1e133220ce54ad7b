/*
 * Records the end of an edit dialog from the installed-apps list by passing 0 with the key
 * "isDialogShow", matching the 1 passed when ShowInstalledEditDialogTask opens it.
 */
package app.blocklist;

import android.content.DialogInterface;

import helpers.AnalyticsLogger;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ShowInstalledEditDialogTask owner;

    public DialogDismissListener(ShowInstalledEditDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AnalyticsLogger.putInt(0, owner.adapter.context, "isDialogShow");
    }
}
