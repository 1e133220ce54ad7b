// Stand-in for AndroidX's MethodCallsLogger: which handlers ran for one event.
package androidx.lifecycle;

import java.util.HashMap;

public class p_2 {
    public final HashMap<String, Integer> h = new HashMap<>();
}
