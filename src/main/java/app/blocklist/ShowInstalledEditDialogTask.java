/*
 * Opens the keyword edit dialog when an installed-app row's bubble is tapped. It reselects the app
 * at the kept position, inflates dialog_save, shows it and passes 1 with the key "isDialogShow".
 * Next it fills the title and text fields from a matching entry returned by getInstalledApps().
 * Cancel, save and dismiss are wired to InstalledCancelClickListener, InstalledSaveClickListener
 * and DialogDismissListener, and each field swaps its background on focus.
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

public final class ShowInstalledEditDialogTask extends ClickAction {

    /**
     * The adapter whose shared fields the save and dismiss listeners reach through this task;
     * position indexes adapter.apps as bound.
     */
    public final InstalledAppAdapter adapter;
    public final int position;

    public ShowInstalledEditDialogTask(InstalledAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClicked() {
        // Needed because selectedApp holds whichever row was bound last; the save listener acts on
        // the value set here.
        adapter.selectedApp = adapter.apps.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.CustomAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(adapter.context);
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
        AnalyticsLogger.putInt(1, adapter.context, "isDialogShow");

        etTitle = dialogView.findViewById(R.id.etTitle);
        etText = dialogView.findViewById(R.id.etText);
        tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvBlock = dialogView.findViewById(R.id.tvBlock);
        appName = dialogView.findViewById(R.id.tvNameApp);

        appName.setText(adapter.selectedApp.appName);
        // Linear scan; when several entries share the package the last one's title and text win,
        // and with no match the fields keep the layout's contents.
        ArrayList<AppInfo> selectedAdvancedApps = adapter.dbHelper.getInstalledApps();
        for (int i = 0; i < selectedAdvancedApps.size(); i++) {
            AppInfo app = selectedAdvancedApps.get(i);
            if (app.packageName.equals(adapter.selectedApp.packageName)) {
                etTitle.setText(app.title);
                etText.setText(app.text);
            }
        }

        etTitle.setOnFocusChangeListener(new TitleFocusListener(etTitle));
        etText.setOnFocusChangeListener(new TextFocusListener(etText));

        tvCancel.setOnClickListener(new InstalledCancelClickListener(dialog));
        // etText goes in as the body and etTitle as the title, in the listener's parameter order.
        tvBlock.setOnClickListener(new InstalledSaveClickListener(this, dialog, etText, etTitle));
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }
}
