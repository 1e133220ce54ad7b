package app.blocklist;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.renvolin.stickynotifications.Services.Notification_HideService;

import helpers.ClickAction;

/**
 * Saves the title and body keywords typed in the edit dialog for the app that
 * ShowSystemEditDialogTask placed in owner.selectedApp. If the package is not yet in the adapter's
 * blockedPackages a new APP_LIST_SYSTEM row is inserted; otherwise only that row's text and title
 * are updated. Either way blockedPackages is reloaded and Notification_HideService.loadRules() is
 * called.
 */
public final class SystemSaveClickListener extends ClickAction {

    public final ShowSystemEditDialogTask task;
    public final AlertDialog dialog;
    public final EditText bodyEdit;
    /**
     * The dialog passes its etText as bodyEdit and etTitle as titleEdit, matching the
     * constructor's parameter order.
     */
    public final EditText titleEdit;

    public SystemSaveClickListener(ShowSystemEditDialogTask task, AlertDialog dialog, EditText bodyEdit,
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
        if (!task.owner.blockedPackages.contains(task.owner.selectedApp.packageName)) {
            // Trimmed, so "  sync " is stored as "sync" and a field of only spaces is stored as an
            // empty string.
            String body = bodyEdit.getText().toString().trim();
            String title = titleEdit.getText().toString().trim();

            SQLiteDatabase db = task.owner.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("package_Name", task.owner.selectedApp.packageName);
            values.put("appName", task.owner.selectedApp.appName);
            values.put("text", body);
            values.put("title", title);
            db.insert("APP_LIST_SYSTEM", null, values);

            task.owner.blockedPackages = task.owner.dbHelper.getSystemPackages();
            Notification_HideService.loadRules();

            // Rebinding the row reloads blockedPackages and shows switch_on, since saving keywords
            // also turns the app's switch on.
            task.owner.notifyItemChanged(task.position);
        } else {
            String body = bodyEdit.getText().toString().trim();
            String title = titleEdit.getText().toString().trim();
            SQLiteDatabase db = task.owner.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("text", body);
            values.put("title", title);
            // Only text and title change; package_Name and appName keep the values given at
            // insert.
            db.update("APP_LIST_SYSTEM", values, "package_Name=?",
                    new String[]{String.valueOf(task.owner.selectedApp.packageName)});
            db.close();
            task.owner.blockedPackages = task.owner.dbHelper.getSystemPackages();
            // The service takes the new keywords at once.
            Notification_HideService.loadRules();
        }
    }
}
