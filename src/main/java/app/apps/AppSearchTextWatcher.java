/*
 * Forwards each change of the shared search field's text to the installed-apps adapter's filter.
 * Nothing is filtered until that adapter exists, and the before and after callbacks do nothing.
 */
package app.apps;

import android.text.Editable;
import android.text.TextWatcher;

public final class AppSearchTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (InstalledAppsFragment.installedAppsAdapter != null) {
            InstalledAppsFragment.installedAppsAdapter.filter.filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
