/*
 * Declares the handler that handleCoroutineException looks up in a context through the Key
 * singleton and then calls with the failing throwable.
 */
package coroutines;

public interface CoroutineExceptionHandler extends v5.f_2.b_2 {

    public static final class Key implements v5.f_2.c_2<CoroutineExceptionHandler> {

        public static final Key INSTANCE = new Key();
    }

    void handleException(v5.f_2 context, Throwable th);
}
