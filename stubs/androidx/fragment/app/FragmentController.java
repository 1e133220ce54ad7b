// Stand-in for AndroidX's FragmentController: gives the activity's fragment host.
package androidx.fragment.app;

public final class FragmentController {
    public final u_2 a;

    public FragmentController(u_2 host) {
        this.a = host;
    }
}
