/*
 * Passes each change of the search field's text to the system-apps adapter's filter of the
 * fragment it was created with. Nothing happens before that adapter is set, and the before and
 * after callbacks are empty.
 */
package app.apps;

import android.text.Editable;
import android.text.TextWatcher;

public final class SystemAppsSearchWatcher implements TextWatcher {
    public final SystemAppsFragment fragment;

    public SystemAppsSearchWatcher(SystemAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.filter.filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
