package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvolin.stickynotifications.Activities.MainActivity;

import helpers.KeyboardUtils;

/**
 * Submit button of the rate dialog: without a star it asks for one and stays open; five stars open
 * the store page, fewer thank the user.
 */
public final class SubmitRatingListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public SubmitRatingListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.isRated) {
            KeyboardUtils.showMessage(mainActivity.mainLayout, mainActivity, "Please select a rating");
            return;
        }
        if (mainActivity.isFiveStar) {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + mainActivity.getPackageName())));
        } else {
            KeyboardUtils.showMessage(mainActivity.mainLayout, mainActivity, "Thanks for your feedback");
        }
        this.dialog.dismiss();
    }
}
