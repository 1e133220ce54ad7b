/*
 * Opens the keyword edit dialog when a system-app row's bubble is tapped. It reselects the app at
 * the kept position, inflates dialog_save, shows it and passes 1 with the key "isDialogShow". Next
 * it fills the title and text fields from a matching entry returned by getSystemApps(). Cancel,
 * save and dismiss go to SystemCancelClickListener, SystemSaveClickListener and
 * SystemDismissListener, and each field swaps its background on focus.
 */
package app.blocklist;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renvolin.stickynotifications.R;

import java.util.ArrayList;

import model.AppInfo;
import helpers.AnalyticsLogger;
import helpers.ClickAction;

public final class ShowSystemEditDialogTask extends ClickAction {

    /**
     * The adapter whose shared fields the save and dismiss listeners reach through this task;
     * position indexes owner.apps as bound.
     */
    public final SystemAppAdapter owner;
    public final int position;

    public ShowSystemEditDialogTask(SystemAppAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClicked() {
        // Needed because selectedApp holds whichever row was bound last; the save listener acts on
        // the value set here.
        owner.selectedApp = owner.apps.get(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.CustomAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(owner.context);
        // No parent is given because the dialog, not a view group, hosts this layout through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_save, null);
        builder.setView(dialogView);

        EditText etTitle, etText;
        TextView tvCancel, tvBlock, appName;
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the layout's own drawn background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Asks for the soft keyboard to show when the dialog window gets focus, ready for typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        AnalyticsLogger.putInt(1, owner.context, "isDialogShow");
        etTitle = dialogView.findViewById(R.id.etTitle);
        etText = dialogView.findViewById(R.id.etText);
        tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvBlock = dialogView.findViewById(R.id.tvBlock);
        appName = dialogView.findViewById(R.id.tvNameApp);

        appName.setText(owner.selectedApp.appName);
        // Linear scan; when several entries share the package the last one's title and text win,
        // and with no match the fields keep the layout's contents.
        ArrayList<AppInfo> selectedAdvancedApps = owner.dbHelper.getSystemApps();
        for (int i = 0; i < selectedAdvancedApps.size(); i++) {
            AppInfo app = selectedAdvancedApps.get(i);
            if (app.packageName.equals(owner.selectedApp.packageName)) {
                etTitle.setText(app.title);
                etText.setText(app.text);
            }
        }
        etTitle.setOnFocusChangeListener(new SystemTitleFocusListener(etTitle));
        etText.setOnFocusChangeListener(new SystemTextFocusListener(etText));

        tvCancel.setOnClickListener(new SystemCancelClickListener(dialog));
        // etText goes in as the body and etTitle as the title, in the listener's parameter order.
        tvBlock.setOnClickListener(new SystemSaveClickListener(this, dialog, etText, etTitle));
        dialog.setOnDismissListener(new SystemDismissListener(this));
    }
}
