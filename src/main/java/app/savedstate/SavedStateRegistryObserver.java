/*
 * Lifecycle observer bound to one SavedStateRegistry. For ON_START and ON_STOP it only touches the
 * registry reference, and it ignores every other event. No lifecycle event changes the registry's
 * restoredState, flags or providers.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SavedStateRegistryObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateRegistryObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry registry = this.registry;
        // Only the null check on the registry is done for these events
        if (event == Lifecycle.Event.ON_START) {
            registry.getClass();
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.getClass();
        }
    }
}
