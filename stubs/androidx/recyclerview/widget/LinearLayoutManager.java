// Stand-in for AndroidX's LinearLayoutManager: only the orientation (1 = vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
