package app.blocklist;

import android.app.AlertDialog;

import helpers.ClickAction;

/**
 * Closes the edit dialog without saving; the dismiss still reaches the DialogDismissListener that
 * ShowInstalledEditDialogTask attached.
 */
public final class InstalledCancelClickListener extends ClickAction {

    public final AlertDialog dialog;

    public InstalledCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClicked() {
        dialog.dismiss();
    }
}
