// Stand-in for AndroidX's ProcessLifecycleOwner: ON_START each time the app's first activity starts.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    public Application application;
    public int started;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            attach();
            observers.add(Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }
    };

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    // Follows the process's application; a host that makes a new one starts a new process lifecycle.
    private void attach() {
        Application current = ActivityThread.currentApplication();
        if (current != application) {
            application = current;
            started = 0;
            observers.clear();
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START is ever sent here, whereas AndroidX also dispatches ON_RESUME, ON_PAUSE
        // and ON_STOP.
        if (++started == 1) {
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(this, Lifecycle.Event.ON_START);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
