// Stand-in for the ads service's client registry; f is the instance, b its factory.
package y2;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final n b = new n();
}
