// Stand-in for kotlinx.coroutines' default exception handling: the current thread's uncaught-exception handler.
package w3;

public final class a_2 {
    public static void i(v5.f_2 context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
