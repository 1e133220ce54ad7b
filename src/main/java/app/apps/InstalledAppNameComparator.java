/*
 * Orders AppInfo entries by app name alphabetically, ignoring case; both arguments must be AppInfo
 * or the casts throw.
 */
package app.apps;

import java.util.Comparator;

import model.AppInfo;

public final class InstalledAppNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppInfo p1 = (AppInfo) o1;
        AppInfo p2 = (AppInfo) o2;
        return p1.appName.compareToIgnoreCase(p2.appName);
    }
}
