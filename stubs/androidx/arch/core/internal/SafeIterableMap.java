// Stand-in for AndroidX's SafeIterableMap: putIfAbsent puts only when the key is absent and returns the previous value.
package androidx.arch.core.internal;

import java.util.HashMap;

public class SafeIterableMap<K, V> extends HashMap<K, V> {
}
