// Stand-in for AndroidX's LinearLayoutManager: a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
