// Stand-in for the ads service's native ad options.
package z3;

public final class iu {
}
