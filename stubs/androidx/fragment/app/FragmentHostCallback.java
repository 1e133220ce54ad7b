// Stand-in for AndroidX's FragmentHostCallback: the activity and its FragmentManager.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
    }
}
