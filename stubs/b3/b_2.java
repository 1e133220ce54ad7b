// Stand-in for the ads service's interstitial load callback: m loaded, k failed.
package b3;

public abstract class b_2 {
    public void m(Object ad) {
    }

    public void k(r2.j_2 error) {
    }
}
