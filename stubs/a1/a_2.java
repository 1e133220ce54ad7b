// Stand-in for the ads service's FullScreenContentCallback: i dismissed, l failed to show, n shown; no-ops.
package a1;

public class a_2 {
    public void i() {
    }

    public void l(r2.a_2 error) {
    }

    public void n() {
    }
}
