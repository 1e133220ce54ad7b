// Stand-in for AndroidX ViewBinding's ViewBindings.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
