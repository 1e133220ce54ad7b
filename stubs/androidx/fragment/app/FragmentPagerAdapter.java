// Stand-in for AndroidX's FragmentPagerAdapter: each page is a fragment added through the manager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public View instantiateItem(ViewGroup container, int position) {
        return fragmentManager.add(getItem(position), container);
    }
}
