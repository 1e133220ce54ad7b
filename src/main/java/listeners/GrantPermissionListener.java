package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

/**
 * Grant button of the permission dialog: closes it and opens the notification access settings.
 */
public final class GrantPermissionListener implements View.OnClickListener {

    public final MainActivity activity;

    public GrantPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.permissionDialog.dismiss();
        this.activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
