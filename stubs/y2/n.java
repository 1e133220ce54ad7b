// Stand-in for the ads service's client factory.
package y2;

public final class n {
}
