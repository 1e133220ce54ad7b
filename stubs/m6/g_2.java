// Stand-in for kotlinx.coroutines' DispatchedContinuation.
package m6;

public class g_2 implements v5.d_2 {
}
