/*
 * Opens search on the installed-apps screen when the shared search button is clicked. It shows the
 * keyboard, focuses and empties the search field, and swaps the normal toolbar for the search
 * toolbar.
 */
package app.apps;

import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

import helpers.ClickAction;
import helpers.KeyboardUtils;

public final class SearchOpenClickListener extends ClickAction {
    public final InstalledAppsFragment fragment;

    public SearchOpenClickListener(InstalledAppsFragment installedAppsFragment) {
        super();
        this.fragment = installedAppsFragment;
    }

    @Override
    public void onClicked() {
        KeyboardUtils.showKeyboard(fragment.requireActivity(), MainActivity.searchField);
        MainActivity.searchField.setFocusable(true);
        MainActivity.searchField.requestFocus();
        // Setting the text also triggers the field's attached text watchers, such as
        // AppSearchTextWatcher.
        MainActivity.searchField.setText("");
        MainActivity.searchField.setText("");
        MainActivity.toolbarLayout.setVisibility((View.GONE));
        MainActivity.searchToolbarLayout.setVisibility(View.VISIBLE);
    }
}
