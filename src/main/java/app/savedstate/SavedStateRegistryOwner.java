package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes a saved state registry.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {

    /**
     * Returns {@link SavedStateRegistry} of this {@code SavedStateRegistryOwner}
     */
    SavedStateRegistry getSavedStateRegistry();
}
