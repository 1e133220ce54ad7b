/*
 * Holds one shared n6.c_2 instance, created when the class loads.
 */
package coroutines;

public final class DefaultDispatchers {
    public static n6.c_2 defaultDispatcher = new n6.c_2();
}
