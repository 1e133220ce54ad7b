// Stand-in for Kotlin's Result failure; a(result) gives its Throwable, or null for a plain value.
package t5;

public final class c_2 {
    public final Throwable exception;

    public c_2(Throwable exception) {
        this.exception = exception;
    }

    public static Throwable a(Object result) {
        return result instanceof c_2 ? ((c_2) result).exception : null;
    }
}
