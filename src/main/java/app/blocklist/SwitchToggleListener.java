/*
 * Toggles an installed app's switch between on and off. Turning it on inserts an INSTALLED_APP row
 * with empty text and title. Turning it off deletes the package's rows and moves that package's
 * notifications from Notification_HideService.snoozedOngoing to pendingSnoozeA. Both paths reload
 * blockedPackages, redraw the row and call Notification_HideService.loadRules().
 */
package app.blocklist;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.renvolin.stickynotifications.Services.Notification_HideService;

public final class SwitchToggleListener implements View.OnClickListener {

    public final InstalledAppAdapter adapter;
    /**
     * Row index kept from the bind that created this listener; it is looked up in adapter.apps at
     * click time.
     */
    public final int position;

    public SwitchToggleListener(InstalledAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reset here because selectedApp holds whichever row was bound last.
        adapter.selectedApp = adapter.apps.get(position);
        // The cached list decides the direction: absent means switch on, present means switch off.
        if (!adapter.blockedPackages.contains(adapter.selectedApp.packageName)) {
            SQLiteDatabase db = adapter.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("package_Name", adapter.selectedApp.packageName);
            values.put("appName", adapter.selectedApp.appName);
            // Empty keywords until the edit dialog saves some for this package.
            values.put("text", "");
            values.put("title", "");
            db.insert("INSTALLED_APP", null, values);
            adapter.blockedPackages = adapter.dbHelper.getInstalledPackages();
            adapter.notifyItemChanged(position);
            Notification_HideService.loadRules();
        } else if (adapter.blockedPackages.contains(adapter.selectedApp.packageName)) {
            // Deletes every INSTALLED_APP row whose package_Name matches, not only one.
            adapter.dbHelper.getWritableDatabase().delete("INSTALLED_APP", "package_Name=?",
                    new String[]{String.valueOf(adapter.selectedApp.packageName)});
            adapter.blockedPackages = adapter.dbHelper.getInstalledPackages();
            adapter.notifyItemChanged(position);
            Notification_HideService.loadRules();

            // When snoozedOngoing is null the notification move is skipped.
            if (Notification_HideService.snoozedOngoing != null) {
                // Example with package a and list [a1, b, a2]: i=0 matches a1, which moves; the
                // inner scan then moves a2, leaving [b], and the outer loop ends with
                // pendingSnoozeA holding a1 and a2.
                for (int i = 0; i < Notification_HideService.snoozedOngoing.size(); i++) {
                    if (adapter.selectedApp.packageName.equals(Notification_HideService.snoozedOngoing.get(i).getPackageName())) {
                        StatusBarNotification sbn = Notification_HideService.snoozedOngoing.get(i);
                        // remove(Object) drops the first element equal to sbn, which is the one at
                        // index i.
                        Notification_HideService.snoozedOngoing.remove(sbn);
                        Notification_HideService.pendingSnoozeA.add(sbn);

                        // Move the remaining notifications of the same package as well
                        for (int j = 0; j < Notification_HideService.snoozedOngoing.size(); j++) {
                            if (adapter.selectedApp.packageName.equals(Notification_HideService.snoozedOngoing.get(j).getPackageName())) {
                                StatusBarNotification sbn1 = Notification_HideService.snoozedOngoing.get(j);
                                Notification_HideService.snoozedOngoing.remove(sbn1);
                                Notification_HideService.pendingSnoozeA.add(sbn1);
                                // The next item has moved into index j.
                                j--;
                            }
                        }
                    }
                }
            }
        }
    }
}
