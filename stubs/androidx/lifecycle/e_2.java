// Stand-in for AndroidX's GeneratedAdapter.
package androidx.lifecycle;

public interface e_2 {
    void a(g_2.b_2 event, boolean onAny, p_2 logger);
}
