/*
 * Click handler that sets isNativeAdLoaded to true and then dismisses exitDialog. A dismiss
 * listener that checks this flag, as ExitOnDismissListener and FinishOnDismissListener do, then
 * takes its finishAffinity branch instead of loading a native ad.
 */
package listeners;

import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

public final class ExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.isNativeAdLoaded = true;
        mainActivity.exitDialog.dismiss();
    }
}
