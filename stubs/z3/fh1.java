// Stand-in for a byte buffer: a holds the bytes.
package z3;

public final class fh1 {
    public final byte[] a;

    public fh1(int size) {
        this.a = new byte[size];
    }
}
