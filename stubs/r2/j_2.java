// Stand-in for the ads service's LoadAdError.
package r2;

public class j_2 extends a_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
