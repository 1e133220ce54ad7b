/*
 * Runnable whose kind chooses one of three jobs, with target cast to the type that kind expects.
 * Kind 0 opens the splash activity's next screen. Kind 1 configures SystemAppsFragment's static
 * systemAppsList and attaches a new SystemAppAdapter over the fragment's systemApps. Any other
 * kind passes delegate.e.isPopupShowing() to t and stores it in j.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolin.stickynotifications.Activities.ActivitySplash;

import app.apps.SystemAppsFragment;
import app.blocklist.SystemAppAdapter;
import model.AppInfo;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    /**
     * kind and target must match, because a mismatch fails with ClassCastException only when run
     * is called.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ActivitySplash activitySplash = (ActivitySplash) obj;
                activitySplash.openNextScreen();
                return;
            case 1:
                SystemAppsFragment systemAppsFragment = (SystemAppsFragment) obj;
                // Fixed size, disabled nested scrolling and a vertical LinearLayoutManager are set
                // before the adapter is attached.
                SystemAppsFragment.systemAppsList.setHasFixedSize(true);
                SystemAppsFragment.systemAppsList.setNestedScrollingEnabled(false);
                SystemAppsFragment.systemAppsList.setLayoutManager(new LinearLayoutManager(systemAppsFragment.getContext()));
                ArrayList<AppInfo> arrayList = systemAppsFragment.systemApps;
                // The new adapter is stored on the fragment and also set on the list, so both
                // refer to the same adapter object.
                SystemAppAdapter adapter = systemAppsFragment.adapter = new SystemAppAdapter(arrayList, systemAppsFragment.getContext());
                SystemAppsFragment.systemAppsList.setAdapter(adapter);
                return;
            default:
                n5.p_2 delegate = (n5.p_2) obj;
                boolean isPopupShowing = delegate.e.isPopupShowing();
                delegate.t(isPopupShowing);
                delegate.j = isPopupShowing;
                return;
        }
    }
}
