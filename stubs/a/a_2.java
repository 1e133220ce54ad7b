// Stand-in for Kotlin's createFailure: wraps a failure as a result value.
package a;

public final class a_2 {
    public static Object a(Throwable exception) {
        return new t5.c_2(exception);
    }
}
