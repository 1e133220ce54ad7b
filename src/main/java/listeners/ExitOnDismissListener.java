/*
 * When the dialog is dismissed and isNativeAdLoaded is true, calls finishAffinity, which finishes
 * this activity and those below it in the task with the same affinity. Otherwise it calls
 * loadNativeAd, and the activity stays open.
 */
package listeners;

import android.content.DialogInterface;

import com.renvolin.stickynotifications.Activities.MainActivity;

public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public ExitOnDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.isNativeAdLoaded) {
            mainActivity.finishAffinity();
        } else {
            mainActivity.loadNativeAd();
        }
    }
}
