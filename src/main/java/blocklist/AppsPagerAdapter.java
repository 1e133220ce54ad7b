/*
 * Supplies the main screen's tab pages. Position 0 gets a new InstalledAppsFragment and every
 * other position a new SystemAppsFragment. The page count is whatever tab count the caller passes
 * in.
 */
package blocklist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.apps.InstalledAppsFragment;
import app.apps.SystemAppsFragment;

/**
 * Pages of the main screen, one per tab: installed apps, then system apps.
 */
public class AppsPagerAdapter extends FragmentPagerAdapter {

    public final int tabCount;

    public AppsPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new InstalledAppsFragment() : new SystemAppsFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
