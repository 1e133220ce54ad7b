package app.apps;

import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

import utils.ClickAction;
import utils.KeyboardUtils;

/**
 * Opens the search bar over the system apps list; unlike the installed apps version it keeps the
 * current text.
 */
public final class SystemSearchOpenClickListener extends ClickAction {
    public final SystemAppsFragment fragment;

    public SystemSearchOpenClickListener(SystemAppsFragment systemAppsFragment) {
        super();
        this.fragment = systemAppsFragment;
    }

    @Override
    public void openSearch() {
        KeyboardUtils.showKeyboard(this.fragment.L(), MainActivity.searchField);
        MainActivity.searchField.setFocusable(true);
        MainActivity.searchField.requestFocus();
        MainActivity.toolbarLayout.setVisibility((View.GONE));
        MainActivity.searchLayout.setVisibility(View.VISIBLE);
    }
}
