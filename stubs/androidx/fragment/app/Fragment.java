// Stand-in for AndroidX's Fragment: t = onCreate, D = onViewCreated, z = onResume, k/M = (require)Context, L = requireActivity.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public u_2 z;
    public boolean J;

    public void t(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void D(View view) {
    }

    public void z() {
        J = true;
    }

    public final Context k() {
        return z == null ? null : z.g;
    }

    public final Context M() {
        return L();
    }

    public final q_2 L() {
        if (z == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return z.g;
    }
}
