/*
 * Wraps a context in an m6.c_2. When the context has no entry under Job.Key, a new parentless
 * SupervisorJob is added first.
 */
package coroutines;

public final class ScopesKt {
    public static final m6.c_2 createScope(Dispatcher context) {
        return new m6.c_2(context.a(Job.Key.INSTANCE) == null ? v5.f_2.a_2.a(context, new SupervisorJob((Job) null)) : context);
    }
}
