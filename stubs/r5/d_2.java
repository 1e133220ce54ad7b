// Stand-in for the consent service's FormError.
package r5;

public final class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
