// Stand-in for the ads service's AdRequest and its builder a_2.
package r2;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
