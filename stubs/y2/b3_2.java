// Stand-in for the ads service's loader; this base is the empty loader that loads nothing.
package y2;

public class b3_2 {
    public final c3_2 c;

    public b3_2(c3_2 c) {
        this.c = c;
    }

    public void a(com.google.android.gms.ads.AdRequest request) {
    }
}
