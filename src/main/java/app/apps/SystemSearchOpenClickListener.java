/*
 * Opens search on the system-apps screen: shows the keyboard for the shared search field, focuses
 * it and shows the search toolbar in place of the normal one. Unlike SearchOpenClickListener, it
 * leaves the field's current text as it is.
 */
package app.apps;

import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

import helpers.ClickAction;
import helpers.KeyboardUtils;

public final class SystemSearchOpenClickListener extends ClickAction {
    public final SystemAppsFragment fragment;

    public SystemSearchOpenClickListener(SystemAppsFragment systemAppsFragment) {
        super();
        this.fragment = systemAppsFragment;
    }

    @Override
    public void onClicked() {
        KeyboardUtils.showKeyboard(this.fragment.requireActivity(), MainActivity.searchField);
        MainActivity.searchField.setFocusable(true);
        MainActivity.searchField.requestFocus();
        MainActivity.toolbarLayout.setVisibility((View.GONE));
        MainActivity.searchToolbarLayout.setVisibility(View.VISIBLE);
    }
}
