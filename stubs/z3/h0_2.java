// Stand-in for an extractor input: A reads length bytes fully into target at offset.
package z3;

public interface h0_2 {
    boolean A(byte[] target, int offset, int length, boolean allowEndOfInput);
}
