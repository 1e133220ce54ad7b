package coroutines;

/**
 * Context element that runs coroutines; MainDispatcher is the main-thread one.
 */
public abstract class Dispatcher implements v5.f_2.b_2 {

    public static final v5.f_2.c_2<Dispatcher> Key = new v5.f_2.c_2<Dispatcher>() {
    };

    @Override
    public v5.f_2.c_2<?> getKey() {
        return Key;
    }
}
