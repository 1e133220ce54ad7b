/*
 * Base for main-thread dispatchers. Its toString returns "Dispatchers.Main" for the instance held
 * in m6.n.a, "Dispatchers.Main.immediate" for that instance's getImmediate result, and otherwise
 * the simple class name plus the identity hash in hex.
 */
package coroutines;

public abstract class MainDispatcher extends Dispatcher {
    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        n6.c_2 defaultDispatcher = DefaultDispatchers.defaultDispatcher;
        MainDispatcher mainDispatcher = m6.n.a;
        String str = null;
        if (this == mainDispatcher) {
            str = "Dispatchers.Main";
        } else {
            MainDispatcher immediateDispatcher = null;
            try {
                // An UnsupportedOperationException from getImmediate leaves immediateDispatcher
                // null, so the name falls through to the class-name form.
                immediateDispatcher = mainDispatcher.getImmediate();
            } catch (UnsupportedOperationException unused) {
            }
            if (this == immediateDispatcher) {
                str = "Dispatchers.Main.immediate";
            }
        }
        if (str == null) {
            return getClass().getSimpleName() + "@" + CipherAndJsonUtils.identityHashHex(this);
        }
        return str;
    }
}
