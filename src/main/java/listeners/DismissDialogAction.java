/*
 * Click action that dismisses the AlertDialog given at construction. As a ClickAction, it ignores
 * which view was clicked.
 */
package listeners;

import android.app.Dialog;

import helpers.ClickAction;

public final class DismissDialogAction extends ClickAction {

    public final Dialog dialog;

    public DismissDialogAction(androidx.appcompat.app.AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClicked() {
        this.dialog.dismiss();
    }
}
