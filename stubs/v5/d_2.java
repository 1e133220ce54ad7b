// Stand-in for Kotlin's Continuation.
package v5;

public interface d_2 {
}
