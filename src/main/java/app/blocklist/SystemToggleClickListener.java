/*
 * Toggles a system app's switch between on and off. Turning it on inserts an APP_LIST_SYSTEM row
 * with empty text and title. Turning it off deletes the package's rows and moves that package's
 * notifications from Notification_HideService.snoozedOther to pendingSnoozeB. Both paths reload
 * blockedPackages, redraw the row and call Notification_HideService.loadRules().
 */
package app.blocklist;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.service.notification.StatusBarNotification;

import com.renvolin.stickynotifications.Services.Notification_HideService;

import helpers.ClickAction;

public final class SystemToggleClickListener extends ClickAction {

    public final SystemAppAdapter owner;
    /**
     * Row index kept from the bind that created this listener; it is looked up in owner.apps at
     * click time.
     */
    public final int position;

    public SystemToggleClickListener(SystemAppAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClicked() {
        // Reset here because selectedApp holds whichever row was bound last.
        owner.selectedApp = owner.apps.get(position);
        // The cached list decides the direction: absent means switch on, present means switch off.
        if (!owner.blockedPackages.contains(owner.selectedApp.packageName)) {
            SQLiteDatabase db = owner.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("package_Name", owner.selectedApp.packageName);
            values.put("appName", owner.selectedApp.appName);
            // Empty keywords until the edit dialog saves some for this package.
            values.put("text", "");
            values.put("title", "");
            db.insert("APP_LIST_SYSTEM", null, values);
            owner.blockedPackages = owner.dbHelper.getSystemPackages();
            owner.notifyItemChanged(position);
            Notification_HideService.loadRules();
        } else if (owner.blockedPackages.contains(owner.selectedApp.packageName)) {
            // Deletes every APP_LIST_SYSTEM row whose package_Name matches, not only one.
            owner.dbHelper.getWritableDatabase().delete("APP_LIST_SYSTEM", "package_Name=?",
                    new String[]{String.valueOf(owner.selectedApp.packageName)});
            owner.blockedPackages = owner.dbHelper.getSystemPackages();
            owner.notifyItemChanged(position);
            Notification_HideService.loadRules();

            // When snoozedOther is null the notification move is skipped.
            if (Notification_HideService.snoozedOther != null) {
                // Example with package a and list [a1, b, a2]: i=0 matches a1, which moves; the
                // inner scan then moves a2, leaving [b], and the outer loop ends with
                // pendingSnoozeB holding a1 and a2.
                for (int i = 0; i < Notification_HideService.snoozedOther.size(); i++) {
                    if (owner.selectedApp.packageName.equals(Notification_HideService.snoozedOther.get(i).getPackageName())) {
                        StatusBarNotification sbn = Notification_HideService.snoozedOther.get(i);
                        // remove(Object) drops the first element equal to sbn, which is the one at
                        // index i.
                        Notification_HideService.snoozedOther.remove(sbn);
                        Notification_HideService.pendingSnoozeB.add(sbn);

                        // Move the remaining notifications of the same package as well
                        for (int j = 0; j < Notification_HideService.snoozedOther.size(); j++) {
                            if (owner.selectedApp.packageName.equals(Notification_HideService.snoozedOther.get(j).getPackageName())) {
                                StatusBarNotification sbn1 = Notification_HideService.snoozedOther.get(j);
                                Notification_HideService.snoozedOther.remove(sbn1);
                                Notification_HideService.pendingSnoozeB.add(sbn1);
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
