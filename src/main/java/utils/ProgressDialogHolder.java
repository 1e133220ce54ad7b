package utils;

import androidx.appcompat.app.AlertDialog;

/**
 * The "Loading...." dialog shown while the installed apps load.
 */
public final class ProgressDialogHolder {
    public static AlertDialog dialog;
}
