// Stand-in for kotlinx.coroutines' default dispatcher.
package n6;

public final class c_2 extends coroutines.Dispatcher {
}
