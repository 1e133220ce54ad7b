/*
 * Builds the system-apps list for a SystemAppsFragment on a background thread. It keeps only
 * packages that have the system flag and drops the app itself, empty labels and labels equal to
 * that one-character string. It then sorts by name ignoring case, stores the result in the
 * fragment's systemApps and posts a DispatchRunnable with code 1 to the fragment's main-thread
 * handler.
 */
package app.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.DispatchRunnable;

import model.AppInfo;

public final class LoadSystemAppsTask implements Runnable {
    public final SystemAppsFragment fragment;

    public LoadSystemAppsTask(SystemAppsFragment systemAppsFragment) {
        this.fragment = systemAppsFragment;
    }

    @Override
    public void run() {
        if(!this.fragment.systemApps.isEmpty()) {
            // A new list, so the adapter on the main thread keeps the rows it shows.
            this.fragment.systemApps = new ArrayList<>();
        }

        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the task runs.
        Context context = this.fragment.requireContext();
        ArrayList<AppInfo> tmp = new ArrayList<>();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for(int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            boolean isSys = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSys) {
                String appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                packageInfo.applicationInfo.loadIcon(context.getPackageManager());
                String packageName = packageInfo.applicationInfo.packageName;
                if (packageName.equals(context.getPackageName())) {
                    continue;
                }
                if (!appName.equals("\u2063") && !(appName.isEmpty())) {
                    AppInfo app = new AppInfo(packageName, appName);
                    tmp.add(app);
                }
            }
        }
        // The whole list is swapped in at once, and the main thread reads it only after the post
        // below.
        this.fragment.systemApps = tmp;
        Collections.sort(this.fragment.systemApps, new SystemAppNameComparator());
        this.fragment.mainHandler.post(new DispatchRunnable(1, this.fragment));
    }
}
