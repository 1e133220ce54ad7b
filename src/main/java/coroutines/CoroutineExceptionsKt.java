/*
 * Sends a throwable to the handler stored in the given context under
 * CoroutineExceptionHandler.Key, and to w3.a_2.i when there is none.
 */
package coroutines;

import kotlin.ExceptionsKt;

public final class CoroutineExceptionsKt {
    public static final void handleCoroutineException(v5.f_2 context, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = context.a(CoroutineExceptionHandler.Key.INSTANCE);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, th);
                return;
            }
        } catch (Throwable th2) {
            // A different throwable from the lookup or the handler is wrapped in a
            // RuntimeException, with the original added as suppressed, so w3.a_2.i receives both.
            // When the handler rethrows the same object, it is passed on unwrapped.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            w3.a_2.i(context, th);
            return;
        }
        // No handler in the context: fall back to the default handling
        w3.a_2.i(context, th);
    }
}
