// Stand-in for AndroidX's Fragment: the lifecycle calls that FragmentManager makes, and its host's activity.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentHostCallback host;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Overrides need not call super here, whereas AndroidX throws SuperNotCalledException when
     * they don't.
     */
    public void onResume() {
    }

    public final FragmentActivity getActivity() {
        return host == null ? null : host.activity;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host.activity;
    }
}
