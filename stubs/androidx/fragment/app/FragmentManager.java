// Stand-in for AndroidX's FragmentManager: creates added fragments' views and resumes them with the activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public final FragmentHostCallback host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean resumed;

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    /**
     * Runs every lifecycle step at once when the fragment is added, whereas AndroidX runs them
     * through a committed transaction.
     */
    View add(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        fragments.add(fragment);
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(host.activity), container, null);
        fragment.onViewCreated(view, null);
        if (resumed) {
            fragment.onResume();
        }
        return view;
    }

    void resume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onResume();
        }
    }
}
