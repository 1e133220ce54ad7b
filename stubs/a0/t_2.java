// Stand-in for AndroidX ViewBindings' findChildViewById.
package a0;

import android.view.View;

public final class t_2 {
    public static View e(View root, int id) {
        return root.findViewById(id);
    }
}
