/*
 * Click action that dismisses the dialog, stores 1 under "CheckNoty" through
 * AnalyticsLogger.putInt, and then calls the activity's onResume directly, so that method's logic
 * runs again without a real lifecycle change.
 */
package listeners;

import android.app.Dialog;

import com.renvolin.stickynotifications.Activities.MainActivity;

import helpers.AnalyticsLogger;
import helpers.ClickAction;

public final class DismissAndResumeAction extends ClickAction {

    public final MainActivity activity;

    public final Dialog dialog;

    public DismissAndResumeAction(MainActivity mainActivity, androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClicked() {
        this.dialog.dismiss();
        AnalyticsLogger.putInt(1, this.activity, "CheckNoty");
        this.activity.onResume();
    }
}
