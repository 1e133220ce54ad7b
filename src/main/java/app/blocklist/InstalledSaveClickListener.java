/*
 * Saves the title and body keywords typed in the edit dialog for the app that
 * ShowInstalledEditDialogTask placed in adapter.selectedApp. If the package is not yet in the
 * adapter's blockedPackages a new INSTALLED_APP row is inserted; otherwise only the text and title
 * of the existing row are updated. Either way blockedPackages is reloaded and
 * Notification_HideService.loadRules() is called.
 */
package app.blocklist;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.renvolin.stickynotifications.Services.Notification_HideService;

import helpers.ClickAction;

public final class InstalledSaveClickListener extends ClickAction {

    public final ShowInstalledEditDialogTask task;
    public final AlertDialog dialog;
    /**
     * The dialog passes its etText as bodyEdit and etTitle as titleEdit, matching the
     * constructor's parameter order.
     */
    public final EditText bodyEdit;
    public final EditText titleEdit;

    public InstalledSaveClickListener(ShowInstalledEditDialogTask task, AlertDialog dialog, EditText bodyEdit,
                                      EditText titleEdit) {
        this.task = task;
        this.dialog = dialog;
        this.bodyEdit = bodyEdit;
        this.titleEdit = titleEdit;
    }

    @Override
    public void onClicked() {
        // The EditText objects stay reachable after the dismiss, so their text is still read
        // below.
        dialog.dismiss();

        // Decided by the cached blockedPackages, as last loaded by a bind or a write, not by a
        // fresh query.
        if (!task.adapter.blockedPackages.contains(task.adapter.selectedApp.packageName)) {
            // Trimmed, so "  wifi " is stored as "wifi" and a field of only spaces is stored as an
            // empty string.
            String body = bodyEdit.getText().toString().trim();
            String title = titleEdit.getText().toString().trim();

            SQLiteDatabase db = task.adapter.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("package_Name", task.adapter.selectedApp.packageName);
            values.put("appName", task.adapter.selectedApp.appName);
            values.put("text", body);
            values.put("title", title);
            db.insert("INSTALLED_APP", null, values);

            task.adapter.blockedPackages = task.adapter.dbHelper.getInstalledPackages();
            Notification_HideService.loadRules();

            // Rebinding the row reloads blockedPackages and shows switch_on, since saving keywords
            // also turns the app's switch on.
            task.adapter.notifyItemChanged(task.position);
        } else {
            String body = bodyEdit.getText().toString().trim();
            String title = titleEdit.getText().toString().trim();
            SQLiteDatabase db = task.adapter.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("text", body);
            values.put("title", title);
            // Only text and title change; package_Name and appName keep the values given at
            // insert.
            db.update("INSTALLED_APP", values, "package_Name=?",
                    new String[]{String.valueOf(task.adapter.selectedApp.packageName)});
            db.close();
            task.adapter.blockedPackages = task.adapter.dbHelper.getInstalledPackages();
            // The service takes the new keywords at once.
            Notification_HideService.loadRules();
        }
    }
}
