package app.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

@SuppressLint({"RestrictedApi"})
public final class SavedStateRegistry {
    // Key to provider map; registerSavedStateProvider relies on putIfAbsent returning the previous
    // value for a key.
    public final SafeIterableMap<String, SavedStateProvider> providers = new SafeIterableMap<>();
    // Null both before restore and after every key has been consumed.
    public Bundle restoredState;
    public boolean isRestored;
    public boolean restoreAllowed;

    public interface OnRecreateListener {
        void onRecreated(SavedStateRegistryOwner owner);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /**
     * Returns the restored bundle stored under the given key and removes it;
     * the restored state is dropped once it is empty.
     *
     * @param key a key that was previously provided to
     *            {@link #registerSavedStateProvider(String, SavedStateProvider)}
     * @return the bundle stored under the key, or null if there is none
     * @throws IllegalStateException if the state has not been restored yet
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        // Checked before the null state check, so calling before restore throws even when there is
        // nothing to consume.
        if (!this.isRestored) throw new IllegalStateException(
            "You can consumeRestoredStateForKey only after"
            + " super.onCreate of corresponding component".toString());
        Bundle state = this.restoredState;
        Bundle result = null;
        if (state != null) {
            Bundle stored = state.getBundle(key);
            result = stored;
            Bundle current = this.restoredState;
            if (current != null) {
                current.remove(key);
            }
            // Dropping an emptied bundle lets later calls skip the lookup and return null at once.
            boolean hasRemaining = false;
            Bundle remaining = this.restoredState;
            if (remaining != null && !remaining.isEmpty()) {
                hasRemaining = true;
            }
            if (!hasRemaining) {
                this.restoredState = null;
                return result;
            }
        }
        return result;
    }

    /**
     * Registers a {@link SavedStateProvider} with given key.
     *
     * Note that you can only register a single {@link SavedStateProvider}
     * with a given key.
     *
     * @param key the key
     * @param provider {@link SavedStateProvider} which you want to register
     */
    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        // A non-null previous value means the key was taken; the map keeps the first provider and
        // this throws.
        if (!(providers.putIfAbsent(key, provider) == null)) throw new IllegalArgumentException(
            "SavedStateProvider with the given key is already registered".toString());
    }
}
