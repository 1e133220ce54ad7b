// Stand-in for AndroidX's FragmentManager: creates added fragments' views and resumes them with the activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public final u_2 host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean resumed;

    public FragmentManager(u_2 host) {
        this.host = host;
    }

    View add(Fragment fragment, ViewGroup container) {
        fragment.z = host;
        fragments.add(fragment);
        fragment.t(null);
        View view = fragment.onCreateView(LayoutInflater.from(host.g), container, null);
        fragment.D(view);
        if (resumed) {
            fragment.z();
        }
        return view;
    }

    void resume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.z();
        }
    }
}
