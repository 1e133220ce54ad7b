// Stand-in for AndroidX's Lifecycle (with its registry): hands events to each observer's generated adapter.
package androidx.lifecycle;

import java.util.ArrayList;

public class g_2 {
    public final ArrayList<j_2> observers = new ArrayList<>();

    /** Adds the observer. */
    public void a(j_2 observer) {
        observers.add(observer);
    }

    /** Calls each observer's generated adapter, found by the observer's class name, with the event. */
    public void dispatch(b_2 event) {
        for (j_2 observer : new ArrayList<>(observers)) {
            try {
                Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                ((e_2) adapter.getConstructor(observer.getClass()).newInstance(observer)).a(event, false, new p_2());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public enum b_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}
