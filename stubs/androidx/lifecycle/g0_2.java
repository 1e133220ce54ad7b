// Stand-in for Kotlin's addSuppressed helper.
package androidx.lifecycle;

public final class g0_2 {
    public static void a(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
