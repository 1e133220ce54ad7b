// Stand-in for the ads service's empty loader state.
package y2;

public final class c3_2 {
}
