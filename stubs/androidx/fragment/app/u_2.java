// Stand-in for AndroidX's FragmentHostCallback: the activity and its FragmentManager.
package androidx.fragment.app;

public final class u_2 {
    public final q_2 g;
    public final FragmentManager j = new FragmentManager(this);

    public u_2(q_2 activity) {
        this.g = activity;
    }
}
