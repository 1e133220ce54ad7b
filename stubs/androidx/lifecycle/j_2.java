// Stand-in for AndroidX's LifecycleObserver.
package androidx.lifecycle;

public interface j_2 {
}
