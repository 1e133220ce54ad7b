// Stand-in for AndroidX's ProcessLifecycleOwner: ON_START each time the app's first activity starts.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public final class t_2 implements Application.ActivityLifecycleCallbacks {
    public static final t_2 o = new t_2();
    public final g_2 l = new g_2() {
        @Override
        public void a(j_2 observer) {
            attach();
            super.a(observer);
        }
    };
    public Application application;
    public int started;

    // Follows the process's application; a host that makes a new one starts a new process lifecycle.
    private void attach() {
        Application current = ActivityThread.currentApplication();
        if (current != application) {
            application = current;
            started = 0;
            l.observers.clear();
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) {
            l.dispatch(g_2.b_2.ON_START);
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
