/*
 * Orders AppInfo entries by app name alphabetically, ignoring case; LoadSystemAppsTask sorts with
 * it, and both arguments must be AppInfo.
 */
package app.apps;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import model.AppInfo;

public final class SystemAppNameComparator implements Comparator {
    public SystemAppNameComparator() {
        super();
    }

    @Override
    public int compare(Object o1, Object o2) {
        AppInfo p1 = (AppInfo) o1;
        AppInfo p2 = (AppInfo) o2;
        RecyclerView recyclerView = SystemAppsFragment.systemAppsList;
        return p1.appName.compareToIgnoreCase(p2.appName);
    }
}
